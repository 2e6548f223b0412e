/*
 * State event carrying a call name, shaped like PausedByCall.
 */
package com.elvetor.eko.features.call.outgoingcall

data class ResumedByCall(
    val callName: String
) : OutGoingCallState()
