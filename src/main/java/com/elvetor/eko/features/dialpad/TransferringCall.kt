/*
 * State emitted by transferCall just before the transfer to the typed number starts.
 */
package com.elvetor.eko.features.dialpad

object TransferringCall : DialPadState()
