/*
 * Plays a ringtone from a file path or URL string with MediaPlayer and holds at most one player at
 * a time. startRingtone first releases any earlier player, then prepares a new one and starts it
 * after a 100 ms delay. stopRingtone releases the player and clears the field, which also makes a
 * pending delayed start do nothing.
 */
package com.elvetor.eko.util.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log

class RingtonePlayer(val context: Context) {
    private var mAudioManager: AudioManager? = null
    private var mpRingtone: MediaPlayer? = null
    init {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    fun startRingtone(path:String) {
        if (mAudioManager != null) {
            try {
                stopRingtone()
                mpRingtone = MediaPlayer()
                mpRingtone!!.setDataSource(path)
                // A new MediaPlayer does not loop, so this logs false and the ringtone plays once.
                Log.i("isloop :: ",mpRingtone?.isLooping.toString())
                mpRingtone!!.prepare()
                Handler().postDelayed({
                    if (mpRingtone != null) {
                        mpRingtone!!.start()
                        Log.i("mysip:fakering :: ", "holycow222")
                    }
                    Log.i("mysip:fakering :: ", "holycow")
                }, 100)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun stopRingtone() {
        if(mpRingtone != null) {
            mpRingtone?.release()
            mpRingtone = null
        }
    }
}
