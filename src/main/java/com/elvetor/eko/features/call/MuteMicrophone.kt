/*
 * Carries the microphone flag, which ControlViewModel fills from core.isMicEnabled.
 */
package com.elvetor.eko.features.call

data class MuteMicrophone(val isMuteMicrophone: Boolean) : ControlState()
