/*
 * A data-free singleton state, matched with is or by identity.
 */
package com.elvetor.eko.features.call.outgoingcall

object OutGoingCallConnected : OutGoingCallState()
