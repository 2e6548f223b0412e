package com.elvetor.eko.core.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.app.EkoCallApp.Companion.corePreferences
import org.linphone.core.tools.Log

/**
 * The service that keeps the process, and so the core, alive in the background. It hands itself
 * to NotificationsManager, which makes it foreground with the service notification while
 * keepServiceAlive is set, or with a call's notification while calls run.
 */
class CoreService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The system may restart the service in a new process, before anything built the core.
        EkoCallApp.ensureCoreExists(applicationContext)
        Log.i("[Service] Started")
        coreContext.notificationsManager.service = this
        if (corePreferences.keepServiceAlive) {
            // A null intent means the system restarted the service on its own.
            coreContext.notificationsManager.startForeground(this, intent == null)
        } else if (coreContext.core.callsNb > 0) {
            coreContext.notificationsManager.startCallForeground(this)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Log.i("[Service] Stopping")
        // Clears the foreground state the manager keeps, so a later service can take it again.
        coreContext.notificationsManager.destroyPartial()
        coreContext.notificationsManager.service = null
        super.onDestroy()
    }
}
