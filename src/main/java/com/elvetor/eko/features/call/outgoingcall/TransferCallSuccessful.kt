/*
 * Singleton OutGoingCallState event without fields, shared as one instance.
 */
package com.elvetor.eko.features.call.outgoingcall

object TransferCallSuccessful: OutGoingCallState()
