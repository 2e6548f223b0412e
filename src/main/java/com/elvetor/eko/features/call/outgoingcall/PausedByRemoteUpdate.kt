/*
 * Carries the same call-to-flag map shape as PausedByRemoteInitial.
 */
package com.elvetor.eko.features.call.outgoingcall

import java.util.HashMap

import org.linphone.core.Call

data class PausedByRemoteUpdate(
    val callPausedByRemoteHashMap: HashMap<Call, Boolean>
) : OutGoingCallState()
