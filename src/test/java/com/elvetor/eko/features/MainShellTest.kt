/*
 * Drives MainActivity through AppTest's helpers and checks the shell around the tabs: the
 * connection strip, the daily contact sync, prompts and permission warnings, logout and update
 * broadcasts, and the call bubble. startedActivities drains the application's queue of started
 * activities. Tests call it to discard earlier starts before a step whose outcome follow then
 * checks. core reads the shared call core on every access instead of holding one.
 */
package com.elvetor.eko.features

import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.FarEnd
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainShellTest : AppTest() {
    private val core get() = EkoCallApp.coreContext.core

    private fun string(id: Int) = app.getString(id)

    /**
     * generateSequence stops at the first null, so this drains and returns every activity start
     * recorded so far.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun theShellShowsTheConnectedStripStartsTheDailySyncAndMovesBetweenTheTabs() {
        val main = logIn().get()
        val strip = main.findViewById<TextView>(R.id.tv_status)
        waitFor("the strip") { strip.text == string(R.string.connected) }
        // last picks the most recent start of UpdateContactService among all recorded service
        // starts.
        val daily = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component!!.className == UpdateContactService::class.java.name }
        assertEquals("UPDATE_FROM_TYPE_DAILY", daily.getStringExtra("UPDATE_FROM_TYPE"))

        val nav = main.findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(string(R.string.title_contact), main.supportActionBar!!.title.toString())
        // The contact tab comes last, so the loop ends back on the first tab. Each click waits
        // until the nav controller has reached that destination.
        for (tab in listOf(R.id.navigation_call_log, R.id.navigation_dial_pad, R.id.navigation_settings, R.id.navigation_contact)) {
            main.findViewById<View>(tab).performClick()
            waitFor("tab $tab") { nav.currentDestination!!.id == tab }
        }
        assertTrue(main.supportActionBar!!.isShowing)
        assertTrue(strip.isShown)
    }

    @Test
    fun theOverlayPromptCanBeStoppedAndDeniedPermissionsWarn() {
        val controller = logIn()
        val main = controller.get()
        val prompt = dialog(string(R.string.appear_on_top_message))
        // The checkbox is ticked before confirming, and the restart below checks that the prompt
        // is not shown again.
        prompt.getCheckBoxPrompt().performClick()
        prompt.click()
        val opened = startedActivities().map { it.action to it.dataString }
        assertTrue(opened.toString(), Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:${app.packageName}" in opened)

        // Answering the last permission request with every permission denied should bring up the
        // permission warning dialog.
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        dialog(string(R.string.permission_dialog)).click()

        // After a full teardown, a new MainActivity must not show the overlay prompt. The check
        // accepts a latest dialog that is hidden or that has other text.
        controller.pause().stop().destroy()
        start(MainActivity::class.java)
        val latest = ShadowDialog.getLatestDialog()
        assertFalse(latest.isShowing && string(R.string.appear_on_top_message) in texts(latest))
    }

    @Test
    fun logoutAndUpdateBroadcastsAndAnEmptyDeviceTokenLeaveTheShell() {
        val main = logIn().get()
        // Discards the starts from logIn, so follow sees only the one the broadcast causes.
        startedActivities()
        val broadcasts = LocalBroadcastManager.getInstance(app)
        broadcasts.sendBroadcast(Intent("LOGOUT_REQUEST"))
        dialog(string(R.string.logout_message)).click()
        follow(NormalLoginActivity::class.java)
        assertTrue(main.isFinishing)

        val updating = start(MainActivity::class.java).get()
        startedActivities()
        broadcasts.sendBroadcast(Intent("UPDATE_IS_AVAILABLE"))
        follow(ForceUpdateActivity::class.java)
        assertTrue(updating.isFinishing)

        // With an empty stored device token, starting the screen leads to the logout dialog
        // without any broadcast.
        PreferenceHelperImpl(app).putString("USER_DEVICE_TOKEN", "")
        val loggedOut = start(MainActivity::class.java).get()
        startedActivities()
        dialog(string(R.string.logout_message)).click()
        follow(NormalLoginActivity::class.java)
        assertTrue(loggedOut.isFinishing)
    }

    @Test
    fun theCallBubbleShowsDuringACallAndATapOpensTheCallScreen() {
        val main = logIn().get()
        val bubble = main.findViewById<View>(R.id.call_overlay)
        assertEquals(View.GONE, bubble.visibility)
        // The bubble appears for an incoming call and hides again after the other side hangs up.
        val call = FarEnd.incomingCall(core, "sip:c100_102@sip.example.test")
        waitFor("the bubble") { bubble.visibility == View.VISIBLE }
        startedActivities()

        val time = SystemClock.uptimeMillis()
        // Down and up at the same time with a move of 2 px and 1 px count as a tap, not a drag,
        // and open the incoming call screen.
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 7f, 6f, 0))
        follow(InComingCallActivity::class.java)

        FarEnd.hangUp(call)
        waitFor("the bubble to go") { bubble.visibility == View.GONE }
    }

    @Test
    fun theStripEndsOnTheDefaultAccountsLatestState() {
        val controller = logIn()
        val main = controller.get()
        val strip = main.findViewById<TextView>(R.id.tv_status)
        val account = core.defaultAccount!!
        // Toggles registration on the default account by cloning its params, then waits for the
        // strip text. It sleeps 300 ms and idles so any late update can land, and only then
        // asserts the strip still shows that text.
        fun register(on: Boolean, shown: Int) {
            account.params = account.params.clone().apply { isRegisterEnabled = on }
            waitFor("\"${string(shown)}\"") { strip.text == string(shown) }
            Thread.sleep(300)
            idle()
            assertEquals(string(shown), strip.text)
        }
        // Four off/on rounds check that the strip follows repeated changes without getting stuck
        // on an earlier state.
        repeat(4) {
            register(false, R.string.not_connected)
            register(true, R.string.connected)
        }
        register(false, R.string.not_connected)
        // With all auth info cleared, turning registration back on ends in the failed text.
        core.clearAllAuthInfo()
        register(true, R.string.failed)
        // The screen made again (turned) shows the latest state without waiting for another.
        val turned = controller.recreate().get()
        waitFor("the strip again") { turned.findViewById<TextView>(R.id.tv_status).text == string(R.string.failed) }
    }
}
