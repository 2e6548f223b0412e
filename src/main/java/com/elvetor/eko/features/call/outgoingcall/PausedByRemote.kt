/*
 * Parameterless singleton OutGoingCallState event, matched by identity, with no fields.
 */
package com.elvetor.eko.features.call.outgoingcall

object PausedByRemote : OutGoingCallState()
