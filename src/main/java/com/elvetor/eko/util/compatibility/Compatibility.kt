package com.elvetor.eko.util.compatibility

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Hands each call on to the helper for the running Android version. Notification channels exist
 * from API 26 only; below that there is nothing to create and every channel counts as enabled.
 */
class Compatibility {
    companion object {
        fun createNotificationChannels(context: Context, notificationManager: NotificationManagerCompat) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Api26Compatibility.createDefaultChannel(notificationManager)
                Api26Compatibility.createServiceChannel(notificationManager)
                Api26Compatibility.createMissedCallChannel(context, notificationManager)
                Api26Compatibility.createIncomingCallChannel(context, notificationManager)
                Api26Compatibility.createContactSyncChannel(notificationManager)
            }
        }

        fun getChannelImportance(notificationManager: NotificationManagerCompat, channelId: String): Int {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Api26Compatibility.getChannelImportance(notificationManager, channelId)
            }
            return NotificationManagerCompat.IMPORTANCE_DEFAULT
        }
    }
}
