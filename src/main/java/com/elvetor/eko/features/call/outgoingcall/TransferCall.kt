/*
 * Singleton OutGoingCallState event; it carries no data and is matched by type.
 */
package com.elvetor.eko.features.call.outgoingcall

object TransferCall: OutGoingCallState()
