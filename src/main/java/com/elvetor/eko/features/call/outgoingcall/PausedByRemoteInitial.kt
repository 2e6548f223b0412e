/*
 * State event carrying a HashMap from calls to Boolean paused flags.
 */
package com.elvetor.eko.features.call.outgoingcall

import java.util.HashMap

import org.linphone.core.Call

data class PausedByRemoteInitial(
    val callPausedByRemoteHashMap: HashMap<Call, Boolean>
) : OutGoingCallState()
