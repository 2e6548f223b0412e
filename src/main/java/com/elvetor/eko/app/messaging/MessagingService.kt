/*
 * Receives Firebase push messages for the linphone core and acts on the type field of the data
 * payload. Each message first makes sure the core exists on the UI thread, then logs an analytics
 * event. A type containing logout runs forceLogOut, which clears stored preferences, turns off
 * registration of the default account and broadcasts LOGOUT_REQUEST inside the app. It then
 * forwards a PUSH_RECEIVED broadcast to this package's receiver and posts a notification. The
 * analytics and preference helpers are fetched on each message rather than injected, and the
 * preference helper comes from the EkoCallApp instance.
 */
package com.elvetor.eko.app.messaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.media.RingtoneManager
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage

import org.linphone.core.Account
import org.linphone.core.AuthInfo
import org.linphone.core.Factory
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType
import org.linphone.core.tools.Log
import org.linphone.core.tools.firebase.FirebaseMessaging
import org.linphone.core.tools.service.AndroidDispatcher

class MessagingService : FirebaseMessaging() {
    /**
     * With a fixed id, a repeated logout replaces the notification already shown instead of
     * stacking a new one.
     */
    private val NOTIFICATION_ID = 4

    /**
     * Assigned at the start of each onMessageReceived; as a lateinit property, reading it before
     * the first message throws.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onNewToken(token: String) {
        android.util.Log.i("mynotification :: ", token)
    }

    lateinit var pHelper: PreferenceHelper

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Make sure the Core exists, created on the UI thread
        super.onMessageReceived(remoteMessage)
        // Both helpers must be assigned before setDataForNotification, which uses them on the
        // logout path.
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        pHelper = (applicationContext as EkoCallApp).pHelper
        // The call is posted rather than run inline, so core creation happens later on the UI
        // thread while the payload handling below continues on the service's calling thread.
        AndroidDispatcher.dispatchOnUIThread { onPushReceived() }
        val data = remoteMessage.data
        this.setDataForNotification(data)
    }

    private fun setDataForNotification(dataForNotification: Map<String, String>) {
        // All three keys are optional. With no type nothing is logged and nothing else happens,
        // while a missing message falls back to a string resource inside forceLogOut.
        val params = dataForNotification["params"]
        val type = dataForNotification["type"]
        val message = dataForNotification["message"]

        // Dispatch Analytics Event
        val bundle = Bundle()
        if (type != null) {
            // Matching is by substring, so a type such as force_logout takes this branch; every
            // other non-null type is logged as an incoming call with params as its value.
            if (type.contains("logout")) {
                bundle.putBoolean("ignored", false)
                firebaseAnalytics?.logEvent("push_logout", bundle)
                // Now force logout the current user
                forceLogOut(message)
            }
            else {
                bundle.putString("value", params)
                bundle.putBoolean("ignored", false)
                firebaseAnalytics?.logEvent("push_incoming_call", bundle)
            }
        }
    }

    private fun forceLogOut(message: String?) {
        // Step 1 - Clear everything
        pHelper.clearExceptLanguage()
        // Step 2 - Clear a linphone proxy config from core
        findAccountToLogout()
        // Step 3 - Show a notification to the end user
        val mNotifyManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(this, "DEFAULT_NOTIFICATION_CHANNEL_ID")
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(this, MainActivity::class.java)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        mBuilder.apply {
            setSound(uri)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.ic_ekocall_noti)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // With auto-cancel off, tapping the notification opens the app but leaves the
            // notification in place.
            setAutoCancel(false)
            setContentTitle(resources.getString(R.string.app_name))
            // A null message falls back to force_logout_label for the ticker, the short text and
            // the expanded text alike.
            setTicker(message ?: getString(R.string.force_logout_label))
            setContentText(message ?: getString(R.string.force_logout_label))
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message ?: getString(R.string.force_logout_label))
            )
            setContentIntent(pendingIntent)
        }

        // Step 4 - Send the logout broadcast within the app
        val intloBroadcast = Intent("LOGOUT_REQUEST")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intloBroadcast)
        // Step 5 - Notify the push receiver
        notifyAppPushReceivedWithoutCoreAvailable()
        // The notification is posted last, after both broadcasts have gone out.
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build())
    }

    private fun sendMyNotification(title: String, message: String) {
        val mNotifyManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(this, "DEFAULT_NOTIFICATION_CHANNEL_ID")
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(this, MainActivity::class.java)
        val pIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        mBuilder.setSound(uri)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(false)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pIntent)
        notifyAppPushReceivedWithoutCoreAvailable()
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build())
    }

    private fun onPushReceived() {
        EkoCallApp.ensureCoreExists(applicationContext, true)
    }

    private fun createProxyConfig() {
        val usr = pHelper.getString("USER_SIP")
        val authName = pHelper.getString("USER_SIP_AUTH_NAME")
        val password = pHelper.getString("USER_SIP_PASSWORD")
        val domain = pHelper.getString("USER_SIP_SERVER")
        val shortNum = pHelper.getString("USER_SHORT_NUMBER")
        val authInfo: AuthInfo =
            Factory.instance().createAuthInfo(usr, authName, password, null, null, domain, "MD5")
        val accountParams = EkoCallApp.coreContext.core.createAccountParams()
        val identity = Factory.instance().createAddress("sip:$usr@$domain")
        val account: Account
        identity?.displayName = shortNum
        accountParams.identityAddress = identity
        val address = Factory.instance().createAddress("sip:$domain")
        address?.transport = TransportType.Tls // Use TLS by default
        accountParams.serverAddress = address
        accountParams.setRegisterEnabled(true)
        // Now let's add our objects to the Core
        account = EkoCallApp.coreContext.core.createAccount(accountParams)
        pHelper.putString("CHOSEN_TRANSPORT", "tls")
        EkoCallApp.coreContext.core.addAuthInfo(authInfo)
        EkoCallApp.coreContext.core.addAccount(account)
        // Also set the newly added account as default
        EkoCallApp.coreContext.core.defaultAccount = account
        EkoCallApp.coreContext.core.start()
        Log.i("[Assistant] [Generic Login] Proxy config created")
        Log.i("[Assistant] [Generic Login] Background mode with foreground service automatically enabled")
        EkoCallApp.coreContext.notificationsManager.startForeground()
    }

    private fun notifyAppPushReceivedWithoutCoreAvailable() {
        // Notify the broadcast receiver within the app that a push has been received
        val intent = Intent()
        intent.action = "org.linphone.core.action.PUSH_RECEIVED"
        // Matches are filtered by package name and the copy is given an explicit component, so
        // this app's manifest receiver gets it even where implicit broadcasts are not delivered to
        // such receivers.
        for (resolve in packageManager.queryBroadcastReceivers(intent, 0)) {
            // Only the first receiver of this app gets the broadcast
            val packageReceiver: ResolveInfo = resolve
            val packageOfReceiver = packageReceiver.activityInfo.applicationInfo.packageName
            val currentPackageName = packageName
            if (packageOfReceiver == currentPackageName) {
                val className =
                    packageReceiver.activityInfo.name
                val componentName = ComponentName(packageOfReceiver, className)
                val intentWithComponent = Intent(intent)
                intentWithComponent.component = componentName
                sendBroadcast(intentWithComponent)
                break
            }
        }
    }

    private fun findAccountToLogout() {
        // Only the default account is logged out; with no default account the method returns and
        // nothing changes.
        val account: Account = EkoCallApp.coreContext.core.defaultAccount ?: return
        var waitForUnregister = false
        if (account.state == RegistrationState.Ok) {
            waitForUnregister = true
        }
        // The first other entry in accountList becomes the default; with only this one account the
        // loop finds nothing and the default stays as it is.
        if (EkoCallApp.coreContext.core.defaultAccount == account) {
            Log.i("[Account Settings] Account was default, let's look for a replacement")
            for (accountStored in EkoCallApp.coreContext.core.accountList) {
                if (account == accountStored) continue
                EkoCallApp.coreContext.core.defaultAccount = accountStored
                Log.i("[Account Settings] New default account is $accountStored")
                break
            }
        }
        val params = account.params
        // The params are cloned, edited and assigned back, because the account takes its changes
        // when a new params object is set on it.
        val clonedParams = params.clone()
        // Turn off REGISTER
        clonedParams.setRegisterEnabled(false)
        account.params = clonedParams
        // The foreground service is stopped and keepServiceAlive is cleared whether or not the
        // account is removed below.
        EkoCallApp.corePreferences.keepServiceAlive = false
        EkoCallApp.coreContext.stopForeground()
        // Only an account whose state was not Ok is removed here, because there is no registration
        // to wait on.
        if (!waitForUnregister) {
            Log.w("[Account Settings] Account isn't registered, don't unregister before removing it")
            deleteAccount(account)
        }
    }

    private fun deleteAccount(account: Account) {
        // The auth info is removed first when one is found; the account itself is removed in
        // either case.
        val authInfo: AuthInfo? = account.findAuthInfo()
        if (authInfo != null) {
            Log.i("[Account Settings] Found auth info $authInfo, removing it.")
            EkoCallApp.coreContext.core.removeAuthInfo(authInfo)
        } else {
            Log.w("[Account Settings] Couldn't find matching auth info...")
        }
        EkoCallApp.coreContext.core.removeAccount(account)
    }
}
