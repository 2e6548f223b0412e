/*
 * A data-free singleton state, used as a plain signal with no payload.
 */
package com.elvetor.eko.features.call.outgoingcall

object OutGoingCallEnded : OutGoingCallState()
