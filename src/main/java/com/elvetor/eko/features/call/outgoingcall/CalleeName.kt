/*
 * Gives the callee's name, with optional first and last parts, as an OutGoingCallState.
 */
package com.elvetor.eko.features.call.outgoingcall

data class CalleeName(val name: String,val firstName : String?,val lastName: String?) : OutGoingCallState()
