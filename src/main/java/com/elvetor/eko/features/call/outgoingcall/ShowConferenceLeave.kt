/*
 * Parameterless singleton OutGoingCallState event with no data attached.
 */
package com.elvetor.eko.features.call.outgoingcall

object ShowConferenceLeave: OutGoingCallState()
