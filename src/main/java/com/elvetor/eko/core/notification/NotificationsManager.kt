/*
 * Turns Linphone call events into Android notifications and keeps the app's CoreService in the
 * foreground. A core listener, registered by onCoreReady, reacts to each call state. For incoming,
 * ongoing and missed calls it looks up a contact by the remote display name on the io scheduler,
 * then builds the notification on the main thread with either the contact's first and last name or
 * the address display name. Per-call notification ids live in callNotificationsMap, keyed by
 * remote URI. currentForegroundServiceNotificationId records which notification backs the
 * foreground service, with 1 meaning none. The service is promoted either with a generic service
 * notification or with a call notification, and destroy or destroyPartial cancel them and leave
 * the foreground state.
 */
package com.elvetor.eko.core.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavDeepLinkBuilder
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.app.EkoCallApp.Companion.corePreferences
import com.elvetor.eko.core.broadcastreceiver.NotificationBroadcastReceiver
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity
import com.elvetor.eko.util.LinphoneUtils
import com.elvetor.eko.util.compatibility.Compatibility
import io.reactivex.disposables.CompositeDisposable
import org.linphone.core.Call
import org.linphone.core.CallLog
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.tools.Log

/**
 * A class responsible of handling notifications shown to the user.
 */
class NotificationsManager(private val context: Context) {
    /**
     * These four are assigned in init by casting context to EkoCallApp, so the manager must be
     * constructed with the application instance; any other Context fails with a ClassCastException
     * at construction.
     */
    val contactRepo: ContactRepository
    val async: Async
    val pHelper: PreferenceHelper
    /**
     * Holds every pending contact-lookup subscription. destroy clears it so late lookups stop
     * posting notifications, while destroyPartial leaves them running.
     */
    val compositeDisposable: CompositeDisposable
    companion object {
        /**
         * Extra keys and actions put on the answer and hang-up broadcast intents sent to
         * NotificationBroadcastReceiver, which reads them back under these names.
         */
        const val INTENT_NOTIF_ID = "NOTIFICATION_ID"
        const val INTENT_HANGUP_CALL_NOTIF_ACTION = "org.linphone.HANGUP_CALL_ACTION"
        const val INTENT_ANSWER_CALL_NOTIF_ACTION = "org.linphone.ANSWER_CALL_ACTION"
        const val INTENT_REMOTE_ADDRESS = "REMOTE_ADDRESS"

        /**
         * When currentForegroundServiceNotificationId equals this id, the service is foreground
         * through the generic service notification rather than a call notification;
         * stopForegroundNotificationIfPossible and stopCallForeground both branch on this.
         */
        private const val SERVICE_NOTIF_ID = 2

        /**
         * A fixed id means each missed call replaces the previous missed-call notification instead
         * of stacking a new one.
         */
        private const val MISSED_CALLS_NOTIF_ID = 3
    }

    /**
     * Set by startForeground(coreService) and startCallForeground. While it is null, no foreground
     * transition can happen and the stop methods return early.
     */
    var service: CoreService? = null

    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * Keyed by the remote address URI string, so at most one entry exists per remote address and a
     * later call from the same address reuses the entry's notification id until
     * dismissCallNotification removes it.
     */
    private val callNotificationsMap = HashMap<String, Notifiable>()

    /**
     * The value 1 marks that no notification holds the service in the foreground. It becomes
     * SERVICE_NOTIF_ID or a call's notification id when the service goes foreground, and
     * stopForegroundNotification resets it to 1.
     */
    private var currentForegroundServiceNotificationId = 1

    /**
     * Built once, lazily, by createServiceNotification and then reused. It stays null while the
     * service channel is disabled, which makes startForeground skip the foreground step.
     */
    private var serviceNotification: Notification? = null

    /**
     * Registered in onCoreReady and removed in destroy. Every branch resolves the caller name
     * asynchronously before posting, so notifications appear only after the repository query
     * returns.
     */
    private val listener: CoreListenerStub = object : CoreListenerStub() {
        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            Log.i("[Notifications Manager] Call state changed [$state]")
            // With this preference set, no call notification is created or dismissed for any
            // state, including missed calls.
            if (corePreferences.preventInterfaceFromShowingUp) {
                Log.w("[Context] We were asked to not show the call notifications")
                return
            }

            when (state) {
                Call.State.IncomingReceived, Call.State.IncomingEarlyMedia -> {
                    // The lookup is keyed by the display name of the remote address. The result
                    // arrives later on the main thread, possibly after the call has moved on.
                    // displayIncomingCallNotification re-checks the call state before posting. A
                    // failed lookup falls back to the address display name.
                    compositeDisposable.add(contactRepo.getContactByNumber(LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                        .subscribeOn(async.io()).observeOn(async.mainThread())
                        .subscribe({
                            var displayName : String
                            if (it.isEmpty()){
                                displayName = LinphoneUtils.getDisplayName(call.getRemoteAddress())
                            } else{
                                // When several contacts match, only the first is used. The name is
                                // first and last name joined by one space, so "Ann" and "Lee" give
                                // "Ann Lee".
                                displayName  = it.get(0).firstName + " " + it.get(0).lastName
                            }
                            displayIncomingCallNotification(call, displayName)

                        }, {
                            Log.e("[Notifications Manager] Contact lookup failed for incoming call: $it")
                            displayIncomingCallNotification(call, LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                        }))
                }
                // Cancels the notification and drops the map entry. Released also dismisses, so
                // for a call that passes through End and then Released the second dismissal finds
                // no entry and only logs a warning.
                Call.State.End, Call.State.Error -> {
                    dismissCallNotification(call)
                }
                Call.State.Released -> {
                    dismissCallNotification(call)
                    val callLog: CallLog = call.callLog
                    // Whether the call counts as missed is read from its call log. The total shown
                    // comes from the core's missedCallsCount, not from this lookup.
                    if (LinphoneUtils.isCallLogMissed(callLog)) {
                        compositeDisposable.add(contactRepo.getContactByNumber(LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                            .subscribeOn(async.io()).observeOn(async.mainThread())
                            .subscribe({
                                if (it.isEmpty()){
                                    displayMissedCallNotification(
                                        LinphoneUtils.getDisplayName(call.getRemoteAddress())
                                    )
                                } else{
                                    displayMissedCallNotification(
                                        it.get(0).firstName + " " + it.get(0).lastName
                                    )
                                }

                            }, {
                                Log.e("[Notifications Manager] Contact lookup failed for missed call: $it")
                                displayMissedCallNotification(LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                            }))
                    }
                }
                else -> {
                    // Every other state, such as outgoing, connected or paused, refreshes the
                    // ongoing-call notification under the same id. A failed lookup is dropped
                    // silently, so no notification is posted for that state change.
                    compositeDisposable.add(contactRepo.getContactByNumber(LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                        .subscribeOn(async.io()).observeOn(async.mainThread())
                        .subscribe({
                            // The call may have ended while the query ran. Posting for an ended
                            // call would leave a notification behind that nothing cancels, because
                            // dismissCallNotification has already run for those states.
                            if (call.state != Call.State.End && call.state != Call.State.Error && call.state != Call.State.Released) {
                                if (it.isEmpty()){
                                    displayCallNotification(call,
                                        LinphoneUtils.getDisplayName(call.getRemoteAddress()))
                                } else{
                                    displayCallNotification(call,
                                        it.get(0).firstName + " " + it.get(0).lastName)
                                }

                            }
                        }, {

                        }))
                }
            }
        }
    }

    init {
        contactRepo = (context as EkoCallApp).contactRepository
        async = (context as EkoCallApp).async
        pHelper = (context as EkoCallApp).pHelper
        compositeDisposable = CompositeDisposable()
        // Channels are created at construction so they exist before the first notify; on Android O
        // and later a notification posted to a missing channel is not shown.
        Compatibility.createNotificationChannels(context, notificationManager)
    }

    /**
     * Until this runs, no call state change produces a notification. It requires coreContext.core
     * to exist.
     */
    fun onCoreReady() {
        coreContext.core.addListener(listener)
    }

    /**
     * Cancels the foreground notification when one is recorded and every tracked call
     * notification, then leaves the foreground state. It also disposes pending lookups and
     * unregisters the listener, so after this no notifications come from call events.
     */
    fun destroy() {
        Log.i("[Notifications Manager] Getting destroyed, clearing foreground Service & call notifications")
        if (currentForegroundServiceNotificationId > 1) {
            notificationManager.cancel(currentForegroundServiceNotificationId)
        }

        for (notifiable in callNotificationsMap.values) {
            notificationManager.cancel(notifiable.notificationId)
        }

        stopForegroundNotification()
        compositeDisposable.clear()
        coreContext.core.removeListener(listener)
    }

    /**
     * Cancels the same notifications and leaves the foreground state as destroy does. The listener
     * and pending lookups stay active, so later call events still post notifications.
     */
    fun destroyPartial() {
        if (currentForegroundServiceNotificationId > 1) {
            notificationManager.cancel(currentForegroundServiceNotificationId)
        }

        for (notifiable in callNotificationsMap.values) {
            notificationManager.cancel(notifiable.notificationId)
        }

        stopForegroundNotification()
    }

    private fun notify(id: Int, notification: Notification) {
        Log.i("[Notifications Manager] Notifying $id")
        notificationManager.notify(id, notification)
    }

    fun cancel(id: Int) {
        Log.i("[Notifications Manager] Canceling $id")
        notificationManager.cancel(id)
    }

    @SuppressLint("ForegroundServiceType")
    fun startForeground() {
        if (service != null) {
            startForeground(service!!, false)
        } else {
            Log.w("[Notifications Manager] Can't start service as foreground without a service, starting it now")
            val serviceIntent = Intent()
            serviceIntent.setClass(coreContext.context, CoreService::class.java)

            val handler = Handler(Looper.getMainLooper())
            handler.post {
                coreContext.context.startService(serviceIntent)
            }
        }
    }

    @SuppressLint("ForegroundServiceType")
    fun startCallForeground(coreService: CoreService) {
        service = coreService
        if (currentForegroundServiceNotificationId != 1) {
            Log.e("[Notifications Manager] There is already a foreground service notification")
            return
        }

        // callsNb is checked first so calls[0] is only read when at least one call exists. The
        // current call is preferred, and the first listed call is the fallback.
        val currentCall = if (coreContext.core.callsNb > 0) {
            val call = coreContext.core.currentCall ?: coreContext.core.calls[0]
            call
        } else null

        if (currentCall == null) {
            return
        }

        // A call that is still ringing gets the incoming-call layout with answer and decline. Any
        // other state gets the ongoing-call notification.
        if (currentCall.state == Call.State.IncomingReceived || currentCall.state == Call.State.IncomingEarlyMedia) {
            compositeDisposable.add(contactRepo.getContactByNumber(LinphoneUtils.getDisplayName(currentCall.getRemoteAddress()))
                .subscribeOn(async.io()).observeOn(async.mainThread())
                .subscribe({
                    var displayName : String
                    if (it.isEmpty()){
                        displayName = LinphoneUtils.getDisplayName(currentCall.getRemoteAddress())
                    } else{
                        displayName  = it.get(0).firstName + " " + it.get(0).lastName
                    }
                    displayIncomingCallNotification(currentCall, displayName,
                        useAsForeground = true
                    )

                }, {
                    Log.e("[Notifications Manager] Contact lookup failed for incoming call: $it")
                    displayIncomingCallNotification(currentCall, LinphoneUtils.getDisplayName(currentCall.getRemoteAddress()),
                        useAsForeground = true
                    )
                }))

        } else {
            // Errors are ignored in this branch, so a failed lookup leaves the service without a
            // call-based foreground notification.
            compositeDisposable.add(contactRepo.getContactByNumber(LinphoneUtils.getDisplayName(currentCall.getRemoteAddress()))
                .subscribeOn(async.io()).observeOn(async.mainThread())
                .subscribe({
                    if (it.isEmpty()){
                        displayCallNotification(currentCall,
                            LinphoneUtils.getDisplayName(currentCall.getRemoteAddress()),
                            useAsForeground = true
                        )
                    } else{
                        displayCallNotification(currentCall,
                            it.get(0).firstName + " " + it.get(0).lastName,
                            useAsForeground = true
                        )
                    }

                }, {

                }))

        }

    }

    /**
     * Decides whether the microphone foreground type is requested. Android 14 rejects a
     * microphone-type foreground service when RECORD_AUDIO is not granted.
     */
    private fun hasMicPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }

    @SuppressLint("ForegroundServiceType")
    fun startForeground(coreService: CoreService, useAutoStartDescription: Boolean = true) {
        Log.i("[Notifications Manager] Starting service as foreground")
        if (serviceNotification == null) {
            createServiceNotification(useAutoStartDescription)
        }

        // When the service channel is disabled, no notification was built. The service then stays
        // in the background and the service field is not updated here.
        if (serviceNotification != null) {
            currentForegroundServiceNotificationId = SERVICE_NOTIF_ID
            // From API 34 (UPSIDE_DOWN_CAKE) a foreground type must be passed. Phone call is
            // always included, and microphone is added only with the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val foregroundServiceType = if (hasMicPermission()) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                }
                coreService.startForeground(currentForegroundServiceNotificationId, serviceNotification!!, foregroundServiceType)
            } else {
                coreService.startForeground(currentForegroundServiceNotificationId, serviceNotification)
            }
            service = coreService
        }
    }

    // Call notification used as a service's foreground notification
    @SuppressLint("ForegroundServiceType")
    private fun startForeground(notificationId: Int, callNotification: Notification) {
        if (currentForegroundServiceNotificationId == 1 && service != null) {
            Log.i("[Notifications Manager] Starting service as foreground using call notification")
            currentForegroundServiceNotificationId = notificationId
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val foregroundServiceType = if (hasMicPermission()) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                }
                service?.startForeground(currentForegroundServiceNotificationId, callNotification, foregroundServiceType)
            } else {
                service?.startForeground(currentForegroundServiceNotificationId, callNotification)
            }
        }
    }

    /**
     * stopForeground(true) also removes the foreground notification. The id is reset to 1 only
     * when a service is known, so with a null service the recorded id is kept.
     */
    private fun stopForegroundNotification() {
        if (service != null) {
            Log.i("[Notifications Manager] Stopping service as foreground")

            service?.stopForeground(true)
            currentForegroundServiceNotificationId = 1
        }
    }


    /**
     * Stops only the generic service notification (id SERVICE_NOTIF_ID), and only when
     * keepServiceAlive is off. A call notification acting as the foreground is left in place.
     */
    fun stopForegroundNotificationIfPossible() {
        if (service == null) return
        if (currentForegroundServiceNotificationId == SERVICE_NOTIF_ID && !corePreferences.keepServiceAlive) {
            Log.i("[Notifications Manager] Stopping auto-started service notification")
            stopForegroundNotification()
        }
    }

    /**
     * The mirror of stopForegroundNotificationIfPossible: it stops unless the generic service
     * notification is in use. The recorded id 1, meaning nothing is foreground, also passes the
     * test.
     */
    fun stopCallForeground() {
        if (service == null) return
        if (currentForegroundServiceNotificationId != SERVICE_NOTIF_ID && !corePreferences.keepServiceAlive) {
            Log.i("[Notifications Manager] Stopping call notification used as foreground service")
            stopForegroundNotification()
        }
    }

    /**
     * When the service channel's importance is NONE, it posts a prompt on the default channel
     * under id 101 that opens the app's notification settings, and leaves serviceNotification
     * null. Otherwise it builds the ongoing service notification.
     */
    private fun createServiceNotification(useAutoStartDescription: Boolean = false) {

        val importance = Compatibility.getChannelImportance(notificationManager, "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID")

        if (importance == NotificationManagerCompat.IMPORTANCE_NONE) {

            val intent = Intent()
            // On Android O and later, the public settings action with EXTRA_APP_PACKAGE is used.
            // Earlier versions use the literal action together with the app_package and app_uid
            // extras added just below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            }
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            val pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val builder = NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL_ID")
                .setContentTitle("EkoCall")
                .setContentText("Some of the notifications channel are disabled. Please enable in settings")
                .setSmallIcon(R.drawable.ic_ekocall_noti)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)

            val notification = builder.build()
            notify(101, notification)

            Log.w("[Notifications Manager] Service channel is disabled!")
            return
        }

        // Tapping the service notification opens MainActivity at the dial pad destination of the
        // navigation graph.
        val intent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_navigation)
            .setDestination(R.id.navigation_dial_pad)
            .createPendingIntent()
        val builderService = NotificationCompat.Builder(context, "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID")
            .setContentTitle("EkoCall Service")
            .setContentText(if (useAutoStartDescription) "EkoCall has been started automatically" else "This is required to receive calls while in background")
            .setSmallIcon(R.drawable.ic_ekocall_noti)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setOngoing(true)

        // Without a content intent, tapping the notification opens nothing. This is how
        // preventInterfaceFromShowingUp is honoured here and in the call builders.
        if (!corePreferences.preventInterfaceFromShowingUp) {
            builderService.setContentIntent(intent)
        }
        serviceNotification = builderService.build()
    }

    /**
     * The id is the call log's start date converted to Int. Two calls whose start dates give the
     * same Int would share one notification id.
     */
    private fun getNotificationIdForCall(call: Call): Int {
        return call.callLog.startDate.toInt()
    }

    /**
     * Returns the existing entry for the remote URI or creates one. The id is fixed when the entry
     * is created, so later state changes of the same call update the same notification.
     */
    private fun getNotifiableForCall(call: Call): Notifiable {
        var notifiable = callNotificationsMap[call.remoteAddress.asStringUriOnly()]
        if (notifiable == null) {
            notifiable = Notifiable(getNotificationIdForCall(call))
            notifiable.remoteAddress = call.remoteAddress.asStringUriOnly()
            callNotificationsMap[call.remoteAddress.asStringUriOnly()] = notifiable
        }
        return notifiable
    }

    /**
     * With a contact, its own Person is used. Without one, a Person is built from displayName with
     * the ic_notification resource as its icon.
     */
    private fun getPerson(contact: Contact?, displayName: String, picture: Bitmap?): Person {
        val person: Person
        if (contact != null) {
            person = contact.person
        } else {
            val builder = Person.Builder().setName(displayName)
            val icon: IconCompat
            if (picture != null) {
                IconCompat.createWithBitmap(picture)
                icon = IconCompat.createWithResource(context, R.drawable.ic_notification)
            } else {
                icon = IconCompat.createWithResource(context, R.drawable.ic_notification)
            }
            builder.setIcon(icon)
            person = builder.build()
        }
        return person
    }

    /**
     * Builds the ringing notification. It has a full-screen intent to InComingCallActivity, a
     * custom heads-up layout whose labels depend on the chosen language, and answer and decline
     * broadcasts carrying the notification id and remote address.
     */
    private fun displayIncomingCallNotification(call: Call, name: String, useAsForeground: Boolean = false) {
        val notifiable = getNotifiableForCall(call)

        // If startCallForeground has already made this call's notification the foreground one,
        // posting again is skipped. For example, if the id is 5 and
        // currentForegroundServiceNotificationId is 5, the method returns here.
        if (notifiable.notificationId == currentForegroundServiceNotificationId) {
            Log.w("[Notifications Manager] Incoming call notification already displayed by foreground service, skipping")
            return
        }

        val bm = BitmapFactory.decodeResource(context.resources, R.drawable.ic_eko)
        val fullScreenIntent = Intent(context, InComingCallActivity::class.java)
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with the same target means every incoming call shares one full-screen
        // PendingIntent, and FLAG_UPDATE_CURRENT keeps it pointing at the latest intent.
        val fullScreenPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                fullScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        var remoteViews = RemoteViews(context.packageName, R.layout.layout_incoming_call)
        remoteViews.setTextViewText(R.id.tv_caller_name, name)
        val cancelCall = context.resources.getString(R.string.decline)
        val accept = context.resources.getString(R.string.answer)

        // Only the exact value "EN" selects English labels. Any other value, including a missing
        // one, selects the other-language labels.
        if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN"){
            remoteViews.setTextViewText(R.id.btn_decline, "Decline")
            remoteViews.setTextViewText(R.id.btn_answer, "Answer")
            remoteViews.setTextViewText(R.id.tv_caller_status, "Incoming Call")
        }else{
            remoteViews.setTextViewText(R.id.btn_decline, "ปฏิเสธสาย")
            remoteViews.setTextViewText(R.id.btn_answer, "รับสาย")
            remoteViews.setTextViewText(R.id.tv_caller_status, "สายเรียกเข้า")
        }


        val declineIntent = Intent(context, NotificationBroadcastReceiver::class.java)
        declineIntent.action = INTENT_HANGUP_CALL_NOTIF_ACTION
        declineIntent.putExtra(INTENT_NOTIF_ID, notifiable.notificationId)
        declineIntent.putExtra(INTENT_REMOTE_ADDRESS, notifiable.remoteAddress)
        // The notification id is used as request code so each call gets its own broadcast
        // PendingIntent. Answer and decline stay distinct because their actions differ.
        val declinePendingIntent =
            PendingIntent.getBroadcast(
                context,
                notifiable.notificationId,
                declineIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val answerIntent = Intent(context, NotificationBroadcastReceiver::class.java)
        answerIntent.action = INTENT_ANSWER_CALL_NOTIF_ACTION
        answerIntent.putExtra(INTENT_NOTIF_ID, notifiable.notificationId)
        answerIntent.putExtra(INTENT_REMOTE_ADDRESS, notifiable.remoteAddress)
        val answerPendingIntent =
            PendingIntent.getBroadcast(
                context,
                notifiable.notificationId,
                answerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        remoteViews.setOnClickPendingIntent(R.id.btn_decline, declinePendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.btn_answer, answerPendingIntent)

        if (bm != null)
            remoteViews.setImageViewBitmap(R.id.sdv_caller, bm)

        val builder = NotificationCompat.Builder(context, "INCOMING_CALL_NOTIFICATION_CHANNEL_ID")
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .addPerson(getPerson(null, name, bm))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(name)
            .setContentText("Calling")
            .setCategory(Notification.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
            .setShowWhen(true)
            .setOngoing(true)
            .setVibrate(longArrayOf(0,
                100,
                1000,
                300))
            .setColorized(true)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .addAction(getCallAnswerAction(notifiable))
            .addAction(getCallDeclineAction(notifiable))
            .setCustomHeadsUpContentView(remoteViews)

        if (!corePreferences.preventInterfaceFromShowingUp) {
            builder.setContentIntent(fullScreenPendingIntent)
        }
        val notification = builder.build()
        Log.i("[Notifications Manager] Notifying incoming call notification")

        // The lookup may finish after the call ended, so the state is checked again before
        // posting. The foreground switch happens only if the notification is actually posted.
        if (call.state != Call.State.Error && call.state != Call.State.Released && call.state != Call.State.End) {
            notify(notifiable.notificationId, notification)
            if (useAsForeground) {
                Log.i("[Notifications Manager] Notifying incoming call notification for foreground service")
                android.util.Log.i("mycallreceived :: ", "mitemite4")
                startForeground(notifiable.notificationId, notification)
            }
        }
        android.util.Log.i("mycallreceived :: ", "mitemite3")
        // The screen state is only read and logged; it does not change what was posted.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn = pm.isScreenOn
        Log.e("screen on.................................", "" + isScreenOn)

    }


    /**
     * The text depends on the core's missed count. For example, with a count of 3 the English text
     * is "3 missed calls"; with a count of 1 it is "Missed call from " followed by the name.
     */
    private fun displayMissedCallNotification(name: String) {
        val missedCallCount = coreContext.core.missedCallsCount
        var text: String
        val title: String =
                if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Missed Call"
                else "ไม่ได้รับสาย"
        if (missedCallCount > 1) {
            text = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") {
                String.format("%d missed calls", missedCallCount)
            } else{
                String.format("%d สายที่ไม่ได้รับ", missedCallCount)
            }
            Log.i("[Notifications Manager] Updating missed calls notification count to $missedCallCount")
        } else {
            text = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") {
                String.format("Missed call from %s", name)
            } else{
                String.format("สายที่ไม่ได้รับจาก %s", name)
            }
            Log.i("[Notifications Manager] Creating missed call notification")
        }

        // Tapping opens MainActivity at the call log destination. Combined with
        // setAutoCancel(true), the notification is removed on tap.
        val intent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_navigation)
            .setDestination(R.id.navigation_call_log)
            .createPendingIntent()
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "MISSED_CALL_NOTIFICATION_CHANNEL_ID")
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setSmallIcon(R.drawable.ic_notification_missed_call)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setNumber(missedCallCount)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .apply {
                    if (!corePreferences.preventInterfaceFromShowingUp) {
                        setContentIntent(intent)
                    }
                }
        val notification = builder.build()

        // Posting under the fixed MISSED_CALLS_NOTIF_ID replaces any earlier missed-call
        // notification, so only the latest count or name is visible.
        notify(MISSED_CALLS_NOTIF_ID, notification)
    }

    /**
     * Removes the single missed-call notification; there is only ever one because it always uses
     * MISSED_CALLS_NOTIF_ID.
     */
    fun dismissMissedCallNotification() {
        cancel(MISSED_CALLS_NOTIF_ID)
    }

    /**
     * Posts or updates the ongoing-call notification under the call's id. The service channel is
     * normally used; if that channel is disabled, the incoming-call channel is used instead. Any
     * importance other than LOW is only logged, and that channel is still used.
     */
    fun displayCallNotification(call: Call, name: String, useAsForeground: Boolean = false) {
        val notifiable = getNotifiableForCall(call)

        var channelId = "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID"
        val importance = Compatibility.getChannelImportance(notificationManager, "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID")
        when (importance) {
            NotificationManagerCompat.IMPORTANCE_NONE -> {
                Log.w("[Notifications Manager] Service channel is disabled, using incoming call channel instead!")
                channelId = "INCOMING_CALL_NOTIFICATION_CHANNEL_ID"
            }
            NotificationManagerCompat.IMPORTANCE_LOW -> {
            }
            else -> {
                Log.w("[Notifications Manager] Service channel importance is $importance and not LOW (${NotificationManagerCompat.IMPORTANCE_LOW}) as expected!")
            }
        }

        val bm = BitmapFactory.decodeResource(context.resources, R.drawable.ic_avatar)
        val iconResource: Int
        val status: String
        // The call state chooses three things together. Paused states give a hold icon and
        // OnGoingCallActivity. Outgoing states give OutGoingCallActivity. Every other state gives
        // OnGoingCallActivity, and in both non-paused cases the icon depends on whether video is
        // enabled.
        val callActivity = when (call.state) {
            Call.State.Paused, Call.State.Pausing, Call.State.PausedByRemote -> {
                status = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Call Paused"
                else "การโทรหยุดชั่วคราว"
                iconResource = R.drawable.ic_hold_call
                OnGoingCallActivity::class.java
            }
            Call.State.OutgoingRinging, Call.State.OutgoingProgress, Call.State.OutgoingInit, Call.State.OutgoingEarlyMedia -> {
                status =
                    if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Outgoing Call"
                    else "โทรออก"
                iconResource =
                    if (call.params.isVideoEnabled) R.drawable.ic_call_log
                    else R.drawable.ic_call_white
                OutGoingCallActivity::class.java
            }
            else -> {
                status = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Call"
                else "โทร"
                iconResource =
                    if (call.params.isVideoEnabled) R.drawable.ic_call_log
                    else R.drawable.ic_call_white
                OnGoingCallActivity::class.java
            }
        }

        val intent = Intent(context, callActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(name)
            .setContentText(status)
            .setSmallIcon(iconResource)
            .setLargeIcon(bm)
            .addPerson(getPerson(null, name, bm))
            .setAutoCancel(false)
            .setCategory(Notification.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setOngoing(true)
            .addAction(getEndCallAction(notifiable))
            .apply {
                if (!corePreferences.preventInterfaceFromShowingUp) {
                    setContentIntent(pendingIntent)
                }
            }
        val notification = builder.build()
        // The notification is posted first, then handed to startForeground under the same id, so
        // the service takes over the notification already shown rather than a second copy.
        notify(notifiable.notificationId, notification)
        if (useAsForeground) {
            startForeground(notifiable.notificationId, notification)
        }
    }

    /**
     * Removing the entry means the next call from the same address gets a new notification id
     * based on its own start date.
     */
    private fun dismissCallNotification(call: Call) {
        val notifiable = callNotificationsMap[call.remoteAddress.asStringUriOnly()]
        if (notifiable != null) {
            cancel(notifiable.notificationId)
            callNotificationsMap.remove(call.remoteAddress.asStringUriOnly())
        } else {
            Log.w("[Notifications Manager] No notification found for call ${call.callLog.callId}")
        }
    }


    @SuppressLint("MutableImplicitPendingIntent")
    private fun getCallAnswerAction(notifiable: Notifiable): NotificationCompat.Action {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = INTENT_ANSWER_CALL_NOTIF_ACTION
        intent.putExtra(INTENT_NOTIF_ID, notifiable.notificationId)
        intent.putExtra(INTENT_REMOTE_ADDRESS, notifiable.remoteAddress)
        val answerPendingIntent =
            PendingIntent.getBroadcast(context, notifiable.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val title: String = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Answer"
        else "รับสาย"
        val action: NotificationCompat.Action = NotificationCompat.Action.Builder(
            R.drawable.ic_answer_call,
            HtmlCompat.fromHtml("<font color=\"" + ContextCompat.getColor(context, R.color.light_green) + "\">" + title + "</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            answerPendingIntent
        ).build()
        return action
    }

    @SuppressLint("MutableImplicitPendingIntent")
    private fun getCallDeclineAction(notifiable: Notifiable): NotificationCompat.Action {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = INTENT_HANGUP_CALL_NOTIF_ACTION
        intent.putExtra(INTENT_NOTIF_ID, notifiable.notificationId)
        intent.putExtra(INTENT_REMOTE_ADDRESS, notifiable.remoteAddress)
        val declinePendingIntent =
            PendingIntent.getBroadcast(context, notifiable.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val title: String = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "Decline"
        else "ปฏิเสธสาย"
        val action: NotificationCompat.Action = NotificationCompat.Action.Builder(
            R.drawable.ic_decline,
            HtmlCompat.fromHtml(
                "<font color=\"" + ContextCompat.getColor(
                    context,
                    R.color.red
                ) + "\">" + title + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            declinePendingIntent
        )
            .build()
        return action
    }

    @SuppressLint("MutableImplicitPendingIntent")
    private fun getEndCallAction(notifiable: Notifiable): NotificationCompat.Action {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = INTENT_HANGUP_CALL_NOTIF_ACTION
        intent.putExtra(INTENT_NOTIF_ID, notifiable.notificationId)
        intent.putExtra(INTENT_REMOTE_ADDRESS, notifiable.remoteAddress)
        val endCallPendingIntent =
            PendingIntent.getBroadcast(context, notifiable.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val title: String = if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") "End Call"
        else "วางสาย"
        val action: NotificationCompat.Action = NotificationCompat.Action.Builder(
            R.drawable.ic_decline,
            HtmlCompat.fromHtml(
                "<font color=\"" + ContextCompat.getColor(
                    context,
                    R.color.red
                ) + "\">" + title + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            endCallPendingIntent
        )
            .build()
        return action
    }


}
