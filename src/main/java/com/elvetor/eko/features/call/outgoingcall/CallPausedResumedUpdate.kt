/*
 * Maps each Call to a Boolean pause flag; data-class equality compares the whole map.
 */
package com.elvetor.eko.features.call.outgoingcall

import org.linphone.core.Call

data class CallPausedResumedUpdate(val callPauseHashMap : HashMap<Call, Boolean>) : OutGoingCallState()
