/*
 * Holds an integer status and statusId as one kind of call-status state.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

data class CallRegistrationState(val status: Int, val statusId: Int) : CallStatusState()
