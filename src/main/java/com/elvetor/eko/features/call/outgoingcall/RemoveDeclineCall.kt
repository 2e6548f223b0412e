/*
 * Emitted 100 ms after construction when the tracked call has a transferer.
 */
package com.elvetor.eko.features.call.outgoingcall

object RemoveDeclineCall : OutGoingCallState()
