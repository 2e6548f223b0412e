package com.elvetor.eko

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import fresconative.ShadowNativeMemoryChunk
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.linphone.core.FarEnd
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import playservices.ShadowGoogleApiAvailability
import playservices.ShadowRpc

/**
 * The app as a user meets it under Robolectric: the manifest's application with a core of its own,
 * the API replacement server (stubs/api-server) with its sample data, Play Services' part played by
 * stubs/play-services, and helpers that start screens, wait for the app's threads, click dialogs and
 * log in through the real login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMemoryChunk::class, ShadowGoogleApiAvailability::class, ShadowRpc::class])
abstract class AppTest {
    lateinit var server: ApiServer
    lateinit var app: EkoCallApp

    @Before
    fun startApp() {
        startServer()
        app = RuntimeEnvironment.getApplication() as EkoCallApp
        // The core outlives one test's application in this JVM: this application gets its own.
        if (EkoCallApp.coreContext.context !== app) {
            EkoCallApp.coreContext.stopped = true
            EkoCallApp.ensureCoreExists(app)
        }
    }

    /** Starts a new API server, knowing no session, on [port] (0: a free one) and points the app at it. */
    fun startServer(port: Int = 0) {
        val data = listOf("stubs", "../stubs").map { File(it, "api-server/sample-data.json") }.first { it.exists() }
        server = ApiServer.start(data.toPath(), port)
        System.setProperty("app.api.url", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.api.url")
        server.stop()
        ShadowRpc.error = null
        // Firebase's default app, and its Remote Config, outlive one test's application.
        Firebase.remoteConfig.setDefaultsAsync(emptyMap<String, Any>()).let { task -> waitFor { task.isComplete } }
    }

    /** Plays Remote Config asking for a newer app version than this one (76). */
    fun requireUpdate() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("min_android_version_number" to "77")).let { task -> waitFor { task.isComplete } }
    }

    /** Runs the main looper and waits for the app's other threads until [done] holds. */
    fun <T> waitFor(what: String = "the app", done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            done()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup()

    /**
     * The next of the app's own activities that it started, started in turn, after checking its class;
     * system screens it opened before (settings, permissions) are passed over.
     */
    fun <A : Activity> follow(type: Class<A>): ActivityController<A> {
        val next = waitFor("an activity start") { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(type.name, next.component!!.className)
        return start(type, next)
    }

    /** The dialog showing the text [containing], once it shows (the latest such). */
    fun dialog(containing: String): MaterialDialog = waitFor("a dialog with \"$containing\"") {
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing && containing in texts(it) }
    }

    fun texts(dialog: Dialog): String = buildString {
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) append(view.text).append('\n')
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
    }

    fun MaterialDialog.click(which: WhichButton = WhichButton.POSITIVE) {
        getActionButton(which).performClick()
        idle()
    }

    /** Picks the list entry at [position] of a list dialog. */
    fun MaterialDialog.pick(position: Int) {
        val list = getRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Logs [user] in on the login screen, confirms the success dialog, and starts the main screen. */
    fun logIn(user: String = "alice"): ActivityController<MainActivity> {
        val login = start(NormalLoginActivity::class.java).get()
        login.findViewById<TextView>(R.id.et_username_login).text = user
        login.findViewById<View>(R.id.btn_login).performClick()
        dialog(app.getString(R.string.login_successful)).click()
        return follow(MainActivity::class.java)
    }

    /** Forgets the activities started so far, so that follow() takes the next one. */
    fun forgetStarted() {
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Opens the tab [item] of the main screen. */
    fun MainActivity.tab(item: Int) {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        idle()
    }

    /** Taps [keys] on the dial pad that [screen] shows. */
    fun type(screen: Activity, keys: String) = keys.forEach {
        val digits = listOf(R.id.btn_digit0, R.id.btn_digit1, R.id.btn_digit2, R.id.btn_digit3, R.id.btn_digit4,
            R.id.btn_digit5, R.id.btn_digit6, R.id.btn_digit7, R.id.btn_digit8, R.id.btn_digit9)
        screen.findViewById<View>(if (it == '*') R.id.btn_star else if (it == '#') R.id.btn_hash else digits[it - '0']).performClick()
        idle()
    }

    /** Calls [number] from the dial pad of [main]; the far end answers and the ongoing call screen opens. */
    fun callAnswered(main: MainActivity, number: String): Pair<Call, ActivityController<OnGoingCallActivity>> {
        main.tab(R.id.navigation_dial_pad)
        forgetStarted()
        type(main, number)
        main.findViewById<View>(R.id.btn_call).performClick()
        val call = waitFor("the call") { EkoCallApp.coreContext.core.currentCall }
        follow(OutGoingCallActivity::class.java)
        FarEnd.answer(call)
        return call to follow(OnGoingCallActivity::class.java)
    }
}
