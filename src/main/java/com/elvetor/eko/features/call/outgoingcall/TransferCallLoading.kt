/*
 * Singleton OutGoingCallState event without fields, matched by object identity.
 */
package com.elvetor.eko.features.call.outgoingcall

object TransferCallLoading: OutGoingCallState()
