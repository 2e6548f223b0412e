/*
 * State emitted by startCall when the typed number equals the stored USER_SHORT_NUMBER preference.
 */
package com.elvetor.eko.features.dialpad

object CallingOwnNumber : DialPadState()
