/*
 * A DialPadState singleton with no data, among the dial pad's states.
 */
package com.elvetor.eko.features.dialpad

object TransferFailed : DialPadState()
