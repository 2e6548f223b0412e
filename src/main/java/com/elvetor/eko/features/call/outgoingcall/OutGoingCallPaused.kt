/*
 * Carries a single Boolean pause flag as an OutGoingCallState variant.
 */
package com.elvetor.eko.features.call.outgoingcall

data class OutGoingCallPaused(val isPaused : Boolean) : OutGoingCallState()
