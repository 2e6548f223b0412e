package com.elvetor.eko.core.broadcastreceiver

import android.content.Context
import android.content.Intent
import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.core.notification.NotificationsManager
import dagger.hilt.android.AndroidEntryPoint
import org.linphone.core.tools.Log

/**
 * The Answer, Decline and End Call actions of the call notifications. The call is found by the
 * remote address the notification was built for; Decline and End Call both end it.
 */
@AndroidEntryPoint
class NotificationBroadcastReceiver : Hilt_NotificationBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationId = intent.getIntExtra(NotificationsManager.INTENT_NOTIF_ID, 0)
        val remoteAddress = intent.getStringExtra(NotificationsManager.INTENT_REMOTE_ADDRESS)
        val call = coreContext.core.calls.firstOrNull { it.remoteAddress.asStringUriOnly() == remoteAddress }
        if (call == null) {
            Log.w("[Notification Broadcast Receiver] No call found for $remoteAddress")
        } else if (intent.action == NotificationsManager.INTENT_ANSWER_CALL_NOTIF_ACTION) {
            Log.i("[Notification Broadcast Receiver] Answering call from $remoteAddress")
            call.accept()
        } else if (intent.action == NotificationsManager.INTENT_HANGUP_CALL_NOTIF_ACTION) {
            Log.i("[Notification Broadcast Receiver] Ending call with $remoteAddress")
            call.terminate()
        }
        coreContext.notificationsManager.cancel(notificationId)
    }
}
