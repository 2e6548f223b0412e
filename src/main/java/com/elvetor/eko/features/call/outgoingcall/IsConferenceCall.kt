/*
 * Carries a single Boolean telling whether the call is a conference.
 */
package com.elvetor.eko.features.call.outgoingcall

data class IsConferenceCall(val isConference : Boolean) : OutGoingCallState()
