/*
 * State event carrying the name of a call involved in pausing.
 */
package com.elvetor.eko.features.call.outgoingcall

data class PausedByCall(
    val callName: String
) : OutGoingCallState()
