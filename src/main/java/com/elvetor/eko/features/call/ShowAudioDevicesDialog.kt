/*
 * Sent by toggleSpeaker instead of switching when Bluetooth is available.
 */
package com.elvetor.eko.features.call

object ShowAudioDevicesDialog : ControlState()
