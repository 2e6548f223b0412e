/*
 * Transfer error event carrying a message text and an integer id.
 */
package com.elvetor.eko.features.call.outgoingcall

data class TransferCallError(val message:String, val id: Int): OutGoingCallState()
