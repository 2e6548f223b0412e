/*
 * Bundles a list of linphone Call objects with the current one as an OutGoingCallState.
 */
package com.elvetor.eko.features.call.outgoingcall

import org.linphone.core.Call

data class CallName(val callList : List<Call>, val currentCall : Call) : OutGoingCallState()
