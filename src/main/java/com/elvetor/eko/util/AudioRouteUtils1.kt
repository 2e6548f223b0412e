/*
 * Every route change picks the first device in the core's audio device list whose type is one of
 * those asked for, so the list's order, not the order of the arguments, decides between a headset
 * and headphones. The checks for the route in use compare the type of the device now playing, and
 * a null result counts as not used.
 */
package com.elvetor.eko.util

import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.tools.Log

/**
 * Chooses and reports where call audio plays, through the core's audio devices. A route applies
 * to the current call (or the first call), and to the core when there is no call.
 */
object AudioRouteUtils1 {
    fun isBluetoothAudioRouteAvailable(): Boolean = findDevice(AudioDevice.Type.Bluetooth) != null

    fun isHeadsetAudioRouteAvailable(): Boolean =
        findDevice(AudioDevice.Type.Headset, AudioDevice.Type.Headphones) != null

    fun routeAudioToBluetooth() = routeAudioTo(AudioDevice.Type.Bluetooth)

    fun routeAudioToHeadset() = routeAudioTo(AudioDevice.Type.Headset, AudioDevice.Type.Headphones)

    fun routeAudioToEarpiece() = routeAudioTo(AudioDevice.Type.Earpiece)

    fun routeAudioToSpeaker() = routeAudioTo(AudioDevice.Type.Speaker)

    fun isBluetoothAudioRouteCurrentlyUsed(call: Call?): Boolean =
        currentDevice(call)?.type == AudioDevice.Type.Bluetooth

    fun isSpeakerAudioRouteCurrentlyUsed(call: Call?): Boolean =
        currentDevice(call)?.type == AudioDevice.Type.Speaker

    private fun findDevice(vararg types: AudioDevice.Type): AudioDevice? =
        coreContext.core.audioDevices.firstOrNull { it.type in types }

    private fun routeAudioTo(vararg types: AudioDevice.Type) {
        val device = findDevice(*types)
        if (device == null) {
            // With no matching device the current route stays as it was and only a warning is
            // logged.
            Log.w("[Audio Route] No audio device of type ${types.joinToString()}")
            return
        }
        val core = coreContext.core
        // With no current call, the first of the core's calls is the one routed.
        val call = core.currentCall ?: core.calls.firstOrNull()
        if (call != null) {
            call.outputAudioDevice = device
        } else {
            core.outputAudioDevice = device
        }
        Log.i("[Audio Route] Audio routed to ${device.type}")
    }

    private fun currentDevice(call: Call?): AudioDevice? {
        val core = coreContext.core
        // A null call means the current call; when there is none, or that call reports no output
        // device, the core's own output device is reported.
        return (call ?: core.currentCall)?.outputAudioDevice ?: core.outputAudioDevice
    }
}
