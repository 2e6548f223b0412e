/*
 * Drives the app's background paths end to end: FCM data pushes handed straight to the messaging
 * service, the contact sync service started with each trigger type, both contact workers run by a
 * reset WorkManager, and the accessibility service's manifest entry. Whether a sync reached the
 * server is told by counting the API server's get_contactprofile requests, and what it stored is
 * read back through the app's contact repository.
 */
package com.elvetor.eko.app

import android.Manifest
import android.accessibilityservice.AccessibilityService
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.messaging.MessagingService
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.app.workmanager.ContactWorkManager
import com.elvetor.eko.app.workmanager.UpdateContactWorkManager
import com.elvetor.eko.core.notification.CorePushReceiver
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.util.MyAccessibilityService
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BackgroundTest : AppTest() {
    /**
     * These are the preferences that hold the login flag, the SIP user, the sync-in-progress flag
     * and the last sync time, read fresh on each use.
     */
    private val prefs get() = app.getSharedPreferences("ekocall-linphone", Context.MODE_PRIVATE)
    private val day = 86_400_000L

    /** A data message as FCM hands it to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { message.putExtra(it.first, it.second) }
        // Each push gets a newly created service instance, and handleIntent takes the intent as a
        // delivered FCM broadcast would bring it.
        Robolectric.buildService(MessagingService::class.java).create().get().handleIntent(message)
    }

    /** Creates the manifest's content providers as Android does when it starts the app; Robolectric's tests don't. */
    private fun createManifestProviders() {
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    private fun contacts() = app.contactRepository.getStableContact().subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Stores a contact with user id 1999 under the logged-in SIP user; the sync tests expect it
     * gone afterwards, so a sync must replace the stored list rather than add to it.
     */
    private fun addStaleContact() = app.contactRepository.insertOrReplace("Old", "Colleague", "Northwind Logistics",
        null, null, "199", null, null, "national", null, null, prefs.getString("USER_SIP", "")!!, "1999")
        .subscribeOn(Schedulers.io()).blockingAwait()

    private fun contactRequests() = server.requests().count { it.endsWith("/get_contactprofile") }

    /** Starts the contact sync service as its callers do and tells whether it asked the server for contacts. */
    private fun synced(type: String?, daysAgo: Long, inProgress: Boolean = false, force: Boolean = false): Boolean {
        // Backdates the last sync by daysAgo days and sets the in-progress flag. commit writes
        // both before the service starts and reads them.
        prefs.edit().putLong("LAST_UPDATED_DATE", System.currentTimeMillis() - daysAgo * day)
            .putBoolean("CONTACT_SYNC_IN_PROGRESS", inProgress).commit()
        val asked = contactRequests()
        val start = Intent(app, UpdateContactService::class.java).putExtra("UPDATE_FROM_TYPE", type)
            .putExtra("FORCE_CONTACT_UPDATE", force)
        val service = Robolectric.buildService(UpdateContactService::class.java, start).create().startCommand(0, 1).get()
        waitFor("the sync service to stop") { shadowOf(service).isStoppedBySelf }
        // A rise in the server's contact request count is the only sign that this start synced.
        return contactRequests() > asked
    }

    @Test
    fun logoutPushLogsTheUserOutAndOtherPushesWakeTheCore() {
        createManifestProviders()
        val main = logIn().get()
        val account = EkoCallApp.coreContext.core.defaultAccount!!
        // The push's own message reaches notification 4, while the dialog and the toast show the
        // app's texts.
        push("type" to "logout", "message" to "Signed in on another phone")
        dialog(app.getString(R.string.logout_message)).click()
        follow(NormalLoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertEquals("You have been logged out", ShadowToast.getTextOfLatestToast())
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4)
        assertEquals("Signed in on another phone", notice.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertFalse(prefs.contains("IS_LOGIN"))
        assertFalse(account.params.isRegisterEnabled)
        // Logout also sends a broadcast addressed explicitly to CorePushReceiver.
        assertTrue(shadowOf(app).broadcastIntents.any { it.component?.className == CorePushReceiver::class.java.name })

        // Marking the running core stopped plays a core that has shut down; any other push type
        // must then bring up a new, running core.
        val stopped = EkoCallApp.coreContext.also { it.stopped = true }
        push("type" to "incoming_call", "params" to "c100_102")
        waitFor("a new core") { EkoCallApp.coreContext !== stopped && !EkoCallApp.coreContext.stopped }
    }

    @Test
    fun loginsSyncStartImportsTheCompanyDropsStaleContactsAndTheMainScreenSaysSo() {
        logIn()
        // Drains every service start the login queued and keeps the sync service's starts, in the
        // order they were made.
        val starts = generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == UpdateContactService::class.java.name }.toList()
        assertEquals(listOf("UPDATE_FROM_TYPE_LOGIN", "UPDATE_FROM_TYPE_DAILY"), starts.map { it.getStringExtra("UPDATE_FROM_TYPE") })
        addStaleContact()

        // Only the login start runs at first, and its sync is still underway when the daily start
        // arrives with start id 2.
        val sync = Robolectric.buildService(UpdateContactService::class.java, starts[0]).create().startCommand(0, 1)
        // The daily start that comes with the login's finds the sync running and leaves it be.
        sync.withIntent(starts[1]).startCommand(0, 2)
        assertFalse(shadowOf(sync.get()).isStoppedBySelf)
        dialog(app.getString(R.string.contact_update_success_message))
        // The stale 1999 contact is gone and only the sample data's four company contacts remain.
        assertEquals(listOf("1001", "1002", "1003", "1004"), contacts().mapNotNull { it.userId }.sorted())
        assertTrue(contacts().all { it.sipUserId == "c100_101" })

        // A later daily start on a fresh service no longer reaches the server, so the count stays
        // at the login sync's single request.
        Robolectric.buildService(UpdateContactService::class.java, starts[1]).create().startCommand(0, 1)
        assertEquals(1, contactRequests())
    }

    @Test
    fun contactSyncFollowsItsForcedLoginAndDailyRulesOrAnnouncesAnUpdate() {
        // A login start syncs only when the last sync is older than a point between 6 and 8 days,
        // and a daily start only past a point between 2 and 4 days; neither syncs while another
        // sync is flagged in progress.
        assertFalse(synced("UPDATE_FROM_TYPE_LOGIN", daysAgo = 6))
        assertTrue(synced("UPDATE_FROM_TYPE_LOGIN", daysAgo = 8))
        assertFalse(synced("UPDATE_FROM_TYPE_LOGIN", daysAgo = 8, inProgress = true))
        assertFalse(synced("UPDATE_FROM_TYPE_DAILY", daysAgo = 2))
        assertTrue(synced("UPDATE_FROM_TYPE_DAILY", daysAgo = 4))
        assertFalse(synced("UPDATE_FROM_TYPE_DAILY", daysAgo = 4, inProgress = true))
        // A start with no type never syncs, even after 30 days, while the force flag syncs at once
        // and overrides the in-progress flag.
        assertFalse(synced(null, daysAgo = 30))
        assertTrue(synced(null, daysAgo = 0, inProgress = true, force = true))

        val announced = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced += intent.action!! }
        }, IntentFilter("UPDATE_IS_AVAILABLE"))
        // Once Remote Config asks for version 77, a daily start that would otherwise sync at 4
        // days skips the server and announces the update over a local broadcast instead.
        requireUpdate()
        assertFalse(synced("UPDATE_FROM_TYPE_DAILY", daysAgo = 4))
        waitFor("the update announced") { announced == listOf("UPDATE_IS_AVAILABLE") }
    }

    @Test
    fun workManagerRunsBothContactWorkersThroughTheAppsFactory() {
        // WorkManager outlives a test's application, and runs work only in the app's own process.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Clearing both static instances lets getInstance build a new WorkManager bound to
            // this application.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        app.applicationInfo.processName = app.packageName
        val work = WorkManager.getInstance(app)
        // Before any login the contact fetch fails, and the worker says so once it has.
        val early = OneTimeWorkRequest.from(ContactWorkManager::class.java)
        work.enqueue(early)
        assertEquals(WorkInfo.State.FAILED, waitFor { work.getWorkInfoById(early.id).get()?.state?.takeIf { it.isFinished } })

        logIn()
        work.enqueue(OneTimeWorkRequest.from(ContactWorkManager::class.java))
        // The default of true makes a missing flag count as a sync still running, so the wait ends
        // only once the flag is written false.
        waitFor("the first contacts") { contacts().size == 4 && !prefs.getBoolean("CONTACT_SYNC_IN_PROGRESS", true) }
        // With contacts stored, the first-contacts worker fetches nothing and leaves no sync flagged.
        val again = OneTimeWorkRequest.from(ContactWorkManager::class.java)
        work.enqueue(again)
        waitFor("the second run") { work.getWorkInfoById(again.id).get()?.state?.isFinished == true && !prefs.getBoolean("CONTACT_SYNC_IN_PROGRESS", true) }
        addStaleContact()
        val update = OneTimeWorkRequestBuilder<UpdateContactWorkManager>()
            .setInputData(workDataOf("FORCE_CONTACT_UPDATE" to true)).build()
        work.enqueue(update)
        dialog(app.getString(R.string.contact_update_success_message))
        assertEquals(WorkInfo.State.SUCCEEDED, waitFor { work.getWorkInfoById(update.id).get()?.state?.takeIf { it.isFinished } })
        assertEquals(listOf("1001", "1002", "1003", "1004"), contacts().mapNotNull { it.userId }.sorted())
    }

    @Test
    fun accessibilityServiceIsDeclaredForTheUserToEnable() {
        val services = app.packageManager.queryIntentServices(Intent(AccessibilityService.SERVICE_INTERFACE), 0)
        // single fails unless exactly one accessibility service from this package is declared.
        val declared = services.map { it.serviceInfo }.single { it.packageName == app.packageName }
        assertEquals(MyAccessibilityService::class.java.name, declared.name)
        assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, declared.permission)
        // BIND_ACCESSIBILITY_SERVICE lets only the system bind the exported service, once the user
        // enables it.
        assertTrue(declared.exported)
    }
}
