/*
 * Receives a push broadcast, makes sure the app's call core exists by calling
 * EkoCallApp.ensureCoreExists with the application context and true, then logs the arrival to both
 * the Android and Linphone logs.
 */
package com.elvetor.eko.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.elvetor.eko.app.EkoCallApp

class CorePushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EkoCallApp.ensureCoreExists(context.applicationContext,true)
        Log.i("notireceived :: ",  "from firebase")
        org.linphone.core.tools.Log.i("[Push Receiver] Push notification received")
    }
}
