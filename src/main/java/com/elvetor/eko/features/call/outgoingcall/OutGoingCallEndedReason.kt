/*
 * Carries one Int code as an OutGoingCallState variant; equality compares the code.
 */
package com.elvetor.eko.features.call.outgoingcall

data class OutGoingCallEndedReason(val code : Int) : OutGoingCallState()
