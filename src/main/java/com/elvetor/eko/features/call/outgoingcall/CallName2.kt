/*
 * Has the same fields as CallName1, but as a separate type it gets its own when branch.
 */
package com.elvetor.eko.features.call.outgoingcall

data class CallName2(val name : String,val firstName : String?,val lastName : String?) : OutGoingCallState()
