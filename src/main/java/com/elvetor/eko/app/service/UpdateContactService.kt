/*
 * Runs a foreground service that pulls the user's contact list from a remote endpoint and mirrors
 * it into the local contact repository. onStartCommand decides whether a sync runs, based on a
 * force flag, the caller type and the time since LAST_UPDATED_DATE. The sync runs as a chain of
 * steps: getContactFromRemote fetches the profile and then its JSON, updateContactList upserts
 * every record, and deleteContact removes local contacts the server no longer lists. The
 * preference flag CONTACT_SYNC_IN_PROGRESS is set when fetching starts and cleared on completion,
 * on any failure and in onDestroy. Callers learn the outcome through local broadcasts.
 */
package com.elvetor.eko.app.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvetor.eko.R
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.compatibility.Api26Compatibility
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject
import org.linphone.mediastream.Version

@AndroidEntryPoint
class UpdateContactService : Hilt_UpdateContactService() {
    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var remoteContactRepository: RemoteContactRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Read from the start intent on each onStartCommand and checked first, so a forced request
     * ignores both the elapsed-time rule and the in-progress flag.
     */
    private var forceContactUpdate: Boolean = false
    private var updateFromType:String? = null
    @Volatile
    private var syncRunning = false

    private val remoteConfig = Firebase.remoteConfig

    private val compositeDisposable = CompositeDisposable()
    /**
     * Created once with the service, so every onStartCommand measures elapsed time from the moment
     * this instance was constructed.
     */
    private val calendar = Calendar.getInstance()

    private val notificationManager by lazy {
        NotificationManagerCompat.from(applicationContext)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int):Int {
        // On API 26+ the channel must exist before the notification below is posted on it,
        // otherwise startForeground cannot show it.
        if (Version.sdkAboveOrEqual(26)) {
            Api26Compatibility.createContactSyncChannel(notificationManager)
        }

        val notificationIntent = Intent(this, MainActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        val notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(this, "CONTACT_SYNC_CHANNEL_ID")
                    .setContentTitle("Contact Sync in progress")
                    .setSmallIcon(R.drawable.ic_ekocall_noti)
                    .setContentIntent(pendingIntent)
                    .build()
            } else {
                Notification.Builder(this)
                    .setContentTitle("Contact Sync in progress")
                    .setSmallIcon(R.drawable.ic_ekocall_noti)
                    .setContentIntent(pendingIntent)
                    .build()
            }

        // From API 34 a foreground service must declare its type when it starts; the data-sync
        // type is passed here.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(
                1, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(1, notification)
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        // Milliseconds since the last successful sync; for example, a sync four days ago gives
        // 345600000, which passes the daily rule (above 259200000) but not the login rule.
        val updateThreshold = calendar.timeInMillis - pHelper.getLong("LAST_UPDATED_DATE")
        forceContactUpdate = intent?.getBooleanExtra("FORCE_CONTACT_UPDATE", false) ?: false
        updateFromType = intent?.getStringExtra("UPDATE_FROM_TYPE")


        // Only the first matching branch runs; any start that matches none of them stops the
        // service without syncing, unless a sync is already running in this instance.
        when {
            forceContactUpdate -> getContactFromRemote()
            // one week
            updateFromType == "UPDATE_FROM_TYPE_LOGIN" && updateThreshold > 604800000L && !pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS") -> getContactFromRemote()
            // three days
            updateFromType == "UPDATE_FROM_TYPE_DAILY" && updateThreshold > 259200000L && !pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS") -> {
                // On the daily path a required app update takes priority: listeners are told an
                // update exists and no sync happens.
                if (isUpdateRequired()) {
                    localBroadcastManager.sendBroadcast(Intent("UPDATE_IS_AVAILABLE"))
                    stopSelf()
                } else {
                    getContactFromRemote()
                }
            }
            else -> {
                if (!syncRunning) stopSelf()
            }
        }

        // If the system kills the service it is not recreated, so an interrupted sync waits for
        // the next explicit start.
        return START_NOT_STICKY
    }

    private fun getContactFromRemote() {
        // Set before the request, so login or daily starts that arrive while this sync runs fall
        // through to the else branch.
        if (syncRunning) return
        syncRunning = true
        idFromRemote.clear()
        idFromLocal.clear()
        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",true)
        val flow =
            remoteContactRepository.getContactProfile(
                url = pHelper.getString("DOMAIN") + "get_contactprofile",
                appId = "YOUR_SECURITY_CODE",
                appPassword = "YOUR_AUTHORIZATION",
                userId = pHelper.getString("USER_ID"),
                language = "en",
                deviceToken = pHelper.getString("USER_DEVICE_TOKEN"),
                company = pHelper.getString("USER_COMPANY_ID")
            ).flatMap {
                // The first response only points to a JSON file; the second request loads the
                // actual contact list from it.
                remoteContactRepository.getContactProfileJson(it.responseJsonFile)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        compositeDisposable.add(flow.subscribe({
            updateContactList(it)
        }, {
            pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",false)
            syncRunning = false
            localBroadcastManager.sendBroadcast(
                Intent(
                    "FAIL_CONTACT_SYNC"
                )
            )
            stopSelf()
        }))
    }

    /**
     * Ids collected during the current sync: idFromRemote is filled while upserting and
     * idFromLocal while reading the stored contacts, and deleteContact compares the two.
     */
    private val idFromRemote = mutableListOf<String>()
    private val idFromLocal = mutableListOf<String>()

    private fun updateContactList(remoteContact: RemoteContactData) {
        val flow =
            Observable.fromIterable(remoteContact.remoteContactList)
                .concatMapCompletable {
                    idFromRemote.add(it.userId!!)
                    contactRepository.insertOrReplace(
                        it.firstName,
                        it.lastName,
                        it.company,
                        it.email,
                        it.telephone,
                        it.shortNumber,
                        it.mobile,
                        it.timezone,
                        it.classOfService,
                        it.language,
                        it.callForwarding,
                        pHelper.getString("USER_SIP"),
                        it.userId
                        )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        compositeDisposable.add(flow.subscribe({
            // Deletion runs only after every remote record has been written, so idFromRemote is
            // complete when it is compared.
            deleteContact()
        }, {
            pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",false)
            syncRunning = false
            localBroadcastManager.sendBroadcast(Intent("FAIL_CONTACT_SYNC"))
            stopSelf()
        }))
    }

    private fun deleteContact() {
        val flow =
            contactRepository.getStableContact()
                .take(1)
                .map {
                    it.forEach { contact->idFromLocal.add(contact.userId!!) }
                    // local contacts missing from the remote list, deleted in batches of 999
                    idFromLocal.subtract(idFromRemote).toList().chunked(999)
                }.flatMap {
                    Observable.fromIterable(it)
                }.flatMapCompletable {
                    contactRepository.deleteContactById(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        compositeDisposable.add(
            flow.subscribe({
                pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",false)
                syncRunning = false
                // The timestamp moves forward only after upsert and delete have both succeeded, so
                // a failed sync is retried by the elapsed-time rules.
                pHelper.putLong("LAST_UPDATED_DATE",Calendar.getInstance().timeInMillis)
                localBroadcastManager.sendBroadcast(
                    Intent(
                        "COMPLETE_CONTACT_SYNC"
                    )
                )
                // Drops the finished subscriptions held by the container before the service stops.
                compositeDisposable.clear()
                stopSelf()
            },{
                pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",false)
                syncRunning = false
                localBroadcastManager.sendBroadcast(
                    Intent(
                        "FAIL_CONTACT_SYNC"
                    )
                )
                stopSelf()
            })
        )
    }

    private fun isUpdateRequired(): Boolean {
        var currentVersionCode = 0
        // getString returns the value that is currently active in Remote Config; fetch() on its
        // own does not activate newly fetched values.
        remoteConfig.fetch()
        val minimumVersionCodeRemote = remoteConfig.getString("min_android_version_number")

        //return true if minimum version from firebase remote config is greater than the current version
        if (minimumVersionCodeRemote.isNotEmpty() && minimumVersionCodeRemote.matches("^\\d+$".toRegex())) {
            currentVersionCode = minimumVersionCodeRemote.toInt()
        }
        return currentVersionCode > 76
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag even when the service is destroyed mid-sync, so a later start is not
        // blocked; disposing then cancels any pending requests.
        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS",false)
        compositeDisposable.dispose()
    }
}
