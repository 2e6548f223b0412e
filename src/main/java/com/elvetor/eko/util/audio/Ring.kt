/*
 * Plays a looping outgoing ringback tone from a bundled raw resource and moves call audio between
 * Bluetooth SCO, earpiece and speaker through the system AudioManager. startFakeRingBackTone
 * creates and prepares the player, then starts it later from a delayed Handler callback.
 * stopFakeRingBackTone releases the player and clears the field. forBluetooth, forEarPiece and
 * forSpeaker act only while mpFakeRingbackTone is non-null, so they take effect only between a
 * start and a stop. setSpeaker and setBluetooth change the route without that check.
 */
package com.elvetor.eko.util.audio

import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.net.Uri
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import com.elvetor.eko.R
import com.elvetor.eko.util.AudioRouteUtils1

class Ring(val context: Context) {
    /**
     * Set from the system service in init, and fetched again on each startFakeRingBackTone call.
     */
    private var mAudioManager: AudioManager? = null
    private var mpRingtone: MediaPlayer? = null
    /**
     * Non-null from the start call until stopFakeRingBackTone releases it; the three route methods
     * and the delayed start test this field.
     */
    private var mpFakeRingbackTone: MediaPlayer? = null
    private var defaultRingtone: Ringtone? = null
    private var callVolume = 0
    private var tmpRingVolume = 0
    private var vibrator: Vibrator? = null

    init {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun setSpeaker(speaker: Boolean) {
        if(mAudioManager != null) {
            mAudioManager!!.setSpeakerphoneOn(speaker)
        }
    }
    fun setBluetooth(){
        mAudioManager?.setBluetoothScoOn(true)
        mAudioManager?.startBluetoothSco()
    }
    fun startFakeRingBackTone() {
        try {
            if (mAudioManager != null && mAudioManager != null) {
                mAudioManager!!.setSpeakerphoneOn(false)
            }
            // Fetches the AudioManager again, so the field is set before the non-null assertions
            // below.
            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager!!.setSpeakerphoneOn(false)
            mpFakeRingbackTone = MediaPlayer()
            mpFakeRingbackTone!!.setDataSource(
                context, Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + context.applicationContext.packageName + "/" + R.raw.outgoing
                )
            )
            // With a Bluetooth route, puts the device in communication mode and starts SCO so the
            // tone can reach the headset.
            if (AudioRouteUtils1.isBluetoothAudioRouteAvailable()) {
                mAudioManager!!.setMode(AudioManager.MODE_IN_COMMUNICATION)
                mAudioManager!!.setBluetoothScoOn(true)
                mAudioManager!!.startBluetoothSco()
                mpFakeRingbackTone!!.setAudioStreamType(AudioManager.STREAM_ALARM)
            } else {
                mpFakeRingbackTone!!.setAudioStreamType(AudioManager.MODE_NORMAL)
            }

            // The tone loops until released; prepare() is synchronous and throws on a bad source,
            // which the catch below only prints.
            mpFakeRingbackTone!!.setLooping(true)
            mpFakeRingbackTone!!.prepare()
            // Starts playback 500 ms later on a Handler bound to the calling thread's Looper, and
            // checks the Bluetooth route again at that time. If stopFakeRingBackTone runs first,
            // the null check skips the start.
            Handler().postDelayed({
                if (mpFakeRingbackTone != null) {
                    if (AudioRouteUtils1.isBluetoothAudioRouteAvailable()) {
                        mAudioManager!!.setMode(AudioManager.MODE_IN_COMMUNICATION)
                        mAudioManager!!.setBluetoothScoOn(true)
                        mAudioManager!!.startBluetoothSco()
                        mpFakeRingbackTone!!.setAudioStreamType(AudioManager.STREAM_ALARM)
                    }
                    mpFakeRingbackTone!!.start()
                    Log.i("mysip:fakering :: ", "holycow222")
                }
                Log.i("mysip:fakering :: ", "holycow")
            }, 500)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun forBluetooth() {
        if(mpFakeRingbackTone != null) {
            mAudioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
            mAudioManager?.startBluetoothSco()
            mAudioManager?.isBluetoothScoOn = true
        }
    }
    fun forEarPiece() {
        if(mpFakeRingbackTone != null) {
            mAudioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
            mAudioManager?.stopBluetoothSco()
            mAudioManager?.isBluetoothScoOn = false
            mAudioManager?.isSpeakerphoneOn = false
        }
    }

    /**
     * Unlike the other two routes it uses MODE_NORMAL, and it turns SCO off before turning the
     * speaker on.
     */
    fun forSpeaker() {
        if(mpFakeRingbackTone != null) {
            mAudioManager?.mode = AudioManager.MODE_NORMAL
            mAudioManager?.stopBluetoothSco()
            mAudioManager?.isBluetoothScoOn = false
            mAudioManager?.isSpeakerphoneOn = true
        }
    }

    fun stopFakeRingBackTone() {
        // Turns the speaker off even when no tone is playing. Nulling the field after release also
        // turns a pending delayed start into a no-op.
        if (mAudioManager != null) mAudioManager!!.setSpeakerphoneOn(false)
        if (mpFakeRingbackTone != null) {
            mpFakeRingbackTone!!.release()
            mpFakeRingbackTone = null
        }

    }
}
