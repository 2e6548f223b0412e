/*
 * Has the same three-name shape as CallName1, as another distinct OutGoingCallState.
 */
package com.elvetor.eko.features.call.outgoingcall

data class CallName3(val name : String,val firstName : String?,val lastName : String?) : OutGoingCallState()
