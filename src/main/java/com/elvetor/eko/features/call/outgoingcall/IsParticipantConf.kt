/*
 * Has the same Boolean field as IsConferenceCall but is a distinct type.
 */
package com.elvetor.eko.features.call.outgoingcall

data class IsParticipantConf(val isConference : Boolean) : OutGoingCallState()
