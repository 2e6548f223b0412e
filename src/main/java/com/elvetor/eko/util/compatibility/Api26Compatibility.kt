/*
 * Groups static helpers built on API 26 platform classes: entering picture-in-picture, creating
 * the app's notification channels, reading a channel's importance, the overlay window type and a
 * short event vibration. Each channel helper builds a NotificationChannel with a fixed id, name
 * and importance and registers it through NotificationManagerCompat. Registering an id that
 * already exists does not reset settings the user has changed. Channels must exist before
 * notifications are posted to those ids on API 26 and later.
 */
package com.elvetor.eko.util.compatibility

import android.app.Activity
import android.app.NotificationChannel
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import com.elvetor.eko.R
import org.linphone.core.tools.Log

class Api26Compatibility {
    companion object {
        fun enterPipMode(activity: Activity) {
            // Checks the feature flag first, because devices without it cannot enter
            // picture-in-picture. enterPictureInPictureMode returns false when the system refuses,
            // and that case is only logged.
            val isPipsupported = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            Log.i("[Call] Is picture in picture supported: $isPipsupported")
            if (isPipsupported) {
                // Default params leave the aspect ratio and source rect to the system.
                val params = PictureInPictureParams.Builder().build()
                val success = activity.enterPictureInPictureMode(params)
                if (!success) {
                    Log.e("[Call] Failed to enter picture in picture mode")
                }
            }
        }

        fun createDefaultChannel(notificationManager: NotificationManagerCompat) {
            // Uses the system's default notification sound, played with alarm usage attributes so
            // it follows the alarm volume.
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val att = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH
            val name = "Default Channel"
            val description = "This is the default notification channel"
            // Notifications name this id string to post here; a different id creates a separate
            // channel rather than updating this one.
            val mChannel = NotificationChannel("DEFAULT_NOTIFICATION_CHANNEL_ID", name, importance)
            // Configure the notification channel.
            mChannel.description = description
            mChannel.enableVibration(true)
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            mChannel.setSound(uri, att)
            notificationManager.createNotificationChannel(mChannel)
        }

        fun createContactSyncChannel(notificationManager: NotificationManagerCompat) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Default importance makes sound but does not show the notification as heads-up.
                val importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT
                val name = "Contact Sync Channel"
                val description = "This is the notification channel for contact sync"
                val mChannel = NotificationChannel("CONTACT_SYNC_CHANNEL_ID", name, importance)
                // Configure the notification channel.
                mChannel.description = description
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        fun createServiceChannel(notificationManager: NotificationManagerCompat) {
            // Minimum importance keeps the service notification silent and collapsed in the shade,
            // and vibration, lights and badge are also turned off.
            val importance: Int = NotificationManagerCompat.IMPORTANCE_MIN
            val name = "EkoCall Service Notification"
            val description = "This is the notification channel for service"
            val mChannel = NotificationChannel("EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID", name, importance)
            mChannel.description = description
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            mChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(mChannel)
        }

        fun createMissedCallChannel(context: Context, notificationManager: NotificationManagerCompat) {
            // Missed call channel
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val att = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH
            val name = "Missed Call Notification"
            val description = "This is the notification channel for missed calls"
            val mChannel = NotificationChannel("MISSED_CALL_NOTIFICATION_CHANNEL_ID", name, importance)
            // Configure the notification channel.
            mChannel.description = description
            // The light colour comes from the app's primary colour resource; enableLights below
            // turns the light on.
            mChannel.lightColor = context.getColor(R.color.color_primary)
            mChannel.enableVibration(true)
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            mChannel.setSound(uri, att)
            notificationManager.createNotificationChannel(mChannel)
        }

        /**
         * Unlike the missed-call channel, it calls no setSound, so this channel keeps
         * NotificationChannel's default sound settings.
         */
        fun createIncomingCallChannel(context: Context, notificationManager: NotificationManagerCompat) {
            // Incoming call channel
            val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH
            val name = "Incoming Call Notification"
            val description = "This is the notification channel for calls"
            val mChannel = NotificationChannel("INCOMING_CALL_NOTIFICATION_CHANNEL_ID", name, importance)
            // Configure the notification channel.
            mChannel.description = description
            mChannel.lightColor = context.getColor(R.color.color_primary)
            mChannel.enableVibration(true)
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(mChannel)
        }

        /**
         * Returns the channel's importance, or 0 when no channel has that id. Because 0 equals
         * IMPORTANCE_NONE, a missing channel reads the same as one the user has blocked.
         */
        fun getChannelImportance(notificationManager: NotificationManagerCompat, channelId: String): Int {
                val channel = notificationManager.getNotificationChannel(channelId)
                if(channel!=null){
                    return channel.importance
                }
                return 0
        }

        /**
         * TYPE_APPLICATION_OVERLAY is the overlay window type for apps from API 26 on; the getter
         * returns it on each read.
         */
        val overlayType: Int
            get() {
                return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }

        fun eventVibration(vibrator: Vibrator) {
            // Timings 0, 100, 100 ms with amplitudes 0, default, 0 give no delay, a 100 ms pulse,
            // then 100 ms off. A repeat index of -1 plays the pattern once.
            // USAGE_NOTIFICATION_EVENT ties the vibration to the system's notification vibration
            // settings.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0, 100, 100),
                    intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE, 0),
                    -1,
                ),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build(),
            )
        }
    }

}
