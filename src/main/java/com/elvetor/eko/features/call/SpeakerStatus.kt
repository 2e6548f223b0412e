/*
 * Pairs the speaker flag with whether Bluetooth is the current route.
 */
package com.elvetor.eko.features.call

data class SpeakerStatus(val isSpeakerOn: Boolean, val isBluetoothOn: Boolean) : ControlState()
