/*
 * State emitted when a transfer started from this dial pad reaches Connected.
 */
package com.elvetor.eko.features.dialpad

object TransferFinished : DialPadState()
