/*
 * State emitted when a watched transfer ends in Error with a protocol code outside the known list.
 */
package com.elvetor.eko.features.dialpad

object DeclinedCall : DialPadState()
