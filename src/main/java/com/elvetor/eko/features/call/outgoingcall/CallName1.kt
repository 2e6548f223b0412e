/*
 * Holds a required name and nullable first and last names as an OutGoingCallState.
 */
package com.elvetor.eko.features.call.outgoingcall

data class CallName1(val name : String,val firstName : String?,val lastName : String?) : OutGoingCallState()
