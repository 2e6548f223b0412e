/*
 * Works through the settings tab of the main screen: the sound and vibration switches, the outside
 * links, and the gain dialog with its input checks. It also covers the tutorial, the language, the
 * ringtone picker, the profile with its hidden log upload, the help web view, and logout both when
 * it succeeds and when it fails. settings() opens the tab and clears earlier activity starts, so
 * next() returns only the starts a tap caused. Results are read from this preference file, the
 * core's settings, the shadow media players and web view, and the requests the test server
 * recorded.
 */
package com.elvetor.eko.features.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import com.sun.net.httpserver.HttpServer
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URLEncoder

class SettingsTest : AppTest() {
    /**
     * The preference file is read again on each use, because the tests check the keys the app
     * writes into it.
     */
    private val prefs get() = app.getSharedPreferences("ekocall-linphone", Context.MODE_PRIVATE)

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // idle runs the work the click posted to the main looper before the test checks its
        // effects.
        idle()
    }

    /** The settings tab of [main] (a logged-in user's main screen unless given), with the started activities seen. */
    private fun settings(main: MainActivity = logIn().get()): MainActivity {
        main.tap(R.id.navigation_settings)
        // The logout button appears once the settings screen is in place. Earlier activity starts
        // are then cleared so that next() sees only the starts the test causes.
        waitFor("the settings screen") { main.findViewById<View>(R.id.btn_settings_log_out) }
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun next(): Intent = waitFor("an activity start") { shadowOf(app).nextStartedActivity }

    private fun chooseThaiOnTheLoginScreen() {
        start(NormalLoginActivity::class.java).get().findViewById<View>(R.id.tv_language).performClick()
        dialog(app.getString(R.string.choose_language_dialog_title)).pick(1)
        // Picking a language restarts the screen, and clearing the queue drops that start.
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun settingsShowTheServiceClassAndChangeSoundVibrationGainAndLanguage() {
        val main = settings()
        val core = EkoCallApp.coreContext.core
        assertEquals("national", main.findViewById<TextView>(R.id.tv_settings_service_class).text)

        main.tap(R.id.switch_settings_sound)
        main.tap(R.id.switch_settings_vibration)
        // One tap on each switch turns its flag on both in the preferences and in the core.
        assertTrue(prefs.getBoolean("IS_SOUND_ENABLED", false) && core.isNativeRingingEnabled)
        assertTrue(prefs.getBoolean("IS_VIBRATION_ENABLED", false) && core.isVibrationOnIncomingCallEnabled)

        main.tap(R.id.btn_overlay)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().action)
        main.tap(R.id.btn_settings_privacy_policy)
        assertEquals("https://www.vendor.example/legal/privacy-policy", next().dataString)

        main.tap(R.id.btn_mic_gain)
        val gain = dialog(app.getString(R.string.mic))
        // The dialog's two fields are read as numbers into the core's mic and playback gains, for
        // example -3.5 and 2.
        gain.getCustomView().findViewById<EditText>(R.id.et_mic).setText("-3.5")
        gain.getCustomView().findViewById<EditText>(R.id.et_playback).setText("2")
        gain.click()
        assertEquals(-3.5f, core.micGainDb)
        assertEquals(2f, core.playbackGainDb)

        main.tap(R.id.btn_settings_tutorial)
        val tutorial = next()
        assertEquals(OnBoardingActivity::class.java.name, tutorial.component!!.className)
        assertTrue(tutorial.getBooleanExtra("IS_TUTORIAL_PAGE", false))

        main.tap(R.id.btn_settings_language)
        dialog(app.getString(R.string.choose_language_dialog_title)).pick(1)
        assertEquals("TH", prefs.getString("CHOSEN_LANGUAGE", null))
        assertTrue(main.isFinishing)
        follow(MainActivity::class.java)
    }

    @Test
    fun gainDialogTakesOnlyNumbersAndCancelLeavesTheGains() {
        // MainActivity is started without logging in, so the gain dialog needs no account.
        val main = settings(start(MainActivity::class.java).get())
        main.tap(R.id.btn_mic_gain)
        val gain = dialog(app.getString(R.string.mic))
        val mic = gain.getCustomView().findViewById<EditText>(R.id.et_mic)
        val playback = gain.getCustomView().findViewById<EditText>(R.id.et_playback)
        val ok = gain.getActionButton(WhichButton.POSITIVE)
        // Each of these inputs keeps OK disabled and puts the invalid-format error on the field.
        // The later checks show that a leading dot and a minus sign before digits are accepted.
        for (bad in listOf("", "-", "3.", "1.2.3", "abc")) {
            mic.setText(bad)
            assertFalse(bad, ok.isEnabled)
            assertEquals(app.getString(R.string.settings_invalid_format), mic.error)
        }
        mic.setText(".5")
        assertTrue(ok.isEnabled)
        playback.setText("x")
        assertFalse(ok.isEnabled)
        playback.setText("-12")
        assertTrue(ok.isEnabled)
        // Cancel leaves both gains at their starting 0.
        gain.click(WhichButton.NEGATIVE)
        assertEquals(0f, EkoCallApp.coreContext.core.micGainDb)
        assertEquals(0f, EkoCallApp.coreContext.core.playbackGainDb)
    }

    @Test
    fun ringtoneScreenPlaysTheTappedRingtoneAndMakesItTheRingtone() {
        // Every media source reports a length of 1000 ms and no preparation delay. Each created
        // player is recorded, so the test can check that only one was made.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val main = settings()
        main.tap(R.id.btn_settings_ringtone)
        val list = waitFor("the ringtones") { main.findViewById<RecyclerView>(R.id.rv_ringtone)?.takeIf { it.adapter?.itemCount == 11 } }
        fun row(position: Int): View {
            // Measuring and laying out the list first makes the holder for that position exist,
            // and the !! fails if it still does not.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val name = row(2).findViewById<TextView>(R.id.tv_ringtone).text.toString()

        row(2).performClick()
        waitFor("the choice saved") { prefs.getString("DEFAULT_RINGTONE", null) == name }
        // This lets 100 ms of main-looper time pass so the player gets to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The expected path comes from the repository, read on the io scheduler and matched by
        // ringtone name.
        val path = app.ringtoneRepository.ringtone.subscribeOn(Schedulers.io()).blockingGet().single { it.name == name }.path
        assertEquals(DataSource.toDataSource(path), players.single().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        assertNull(row(0).findViewById<ImageView>(R.id.iv_ringtone_used).drawable)
        assertTrue(row(2).findViewById<ImageView>(R.id.iv_ringtone_used).drawable != null)

        main.back()
        // Leaving the screen releases the player, and settings then shows the chosen ringtone's
        // name.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
        assertEquals(name, waitFor { main.findViewById<TextView>(R.id.tv_settings_ringtone) }.text)
    }

    @Test
    fun profileShowsTheUserAndItsHiddenLogUploadSharesTheLogAddress() {
        val main = settings()
        main.tap(R.id.btn_settings_profile)
        waitFor("the profile") { main.findViewById<TextView>(R.id.tv_profile_name)?.text == "Alice Martin" }
        assertEquals("Northwind Logistics", main.findViewById<TextView>(R.id.tv_profile_company_name).text)
        assertEquals("+32470000101", main.findViewById<TextView>(R.id.tv_profile_mobile).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_profile_mobile).visibility)

        val upload = main.findViewById<View>(R.id.btn_upload_logs)
        // Nine taps on the avatar leave the upload button hidden, and the tenth tap shows it.
        repeat(9) { main.tap(R.id.tv_profile_avatar) }
        assertEquals(View.GONE, upload.visibility)
        main.tap(R.id.tv_profile_avatar)
        assertEquals(View.VISIBLE, upload.visibility)
        upload.performClick()
        val share = next()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text is the log address, which is also put on the clipboard. No
        // delivery-failure dialog shows, and the button hides again.
        val url = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(ShadowDialog.getShownDialogs().none { "Log is not delivered" in texts(it) })
        assertEquals(View.GONE, upload.visibility)
    }

    @Test
    fun helpShowsTheFaqInTheUsersLanguageOpensPdfsInTheViewerAndGoesBackThroughHistory() {
        chooseThaiOnTheLoginScreen()
        val main = settings()
        main.tap(R.id.btn_settings_help)
        val web = waitFor("the FAQ") { main.findViewById<WebView>(R.id.wv_faq) }
        val page = shadowOf(web)
        assertEquals("https://support.vendor.example/help/th/index.html", page.lastLoadedUrl)
        // Adding the loaded page to history gives the web view a page to go back to.
        page.pushEntryToHistory(page.lastLoadedUrl)

        val pdf = "https://support.vendor.example/help/th/guide.pdf"
        val viewer = "https://docs.google.com/viewer?embedded=true&&url=${URLEncoder.encode(pdf, "UTF-8")}"
        // A PDF link is not opened directly. The app loads it URL-encoded inside the embedded
        // viewer and shows a loading dialog until that page finishes.
        page.webViewClient.shouldOverrideUrlLoading(web, pdf)
        val loading = dialog("Loading...")
        assertEquals(viewer, page.lastLoadedUrl)
        page.pushEntryToHistory(viewer)
        page.webViewClient.onPageStarted(web, viewer, null)
        page.webViewClient.onPageFinished(web, viewer)
        assertFalse(loading.isShowing)

        main.back()
        // The first back steps back in the web view's history, and the second back leaves help for
        // settings.
        assertEquals(1, page.goBackInvocations)
        main.back()
        assertEquals(R.id.navigation_settings, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id)
    }

    @Test
    fun logoutEndsTheSessionAtTheLoginHostRemovesTheAccountAndKeepsOnlyTheLanguage() {
        chooseThaiOnTheLoginScreen()
        val main = settings()
        val account = EkoCallApp.coreContext.core.defaultAccount!!
        main.tap(R.id.btn_settings_log_out)
        dialog(app.getString(R.string.logout_dialog_message)).click()
        dialog(app.getString(R.string.log_out_successful)).click()
        follow(NormalLoginActivity::class.java)
        assertTrue(main.isFinishing)

        // The host is whatever comes before the first slash of the recorded login request. Logout
        // and unsubscribe therefore have to go to the same host that login used.
        val host = server.requests().first { it.endsWith("/login") }.substringBefore('/')
        assertTrue(server.requests().containsAll(listOf("$host/logout", "$host/unsubscribe")))
        assertEquals(0, EkoCallApp.coreContext.core.accountList.size)
        assertNull(account.findAuthInfo())
        // The login keys are removed, while the chosen language stays.
        assertFalse(prefs.contains("IS_LOGIN") || prefs.contains("USER_ID") || prefs.contains("USER_SIP"))
        assertEquals("TH", prefs.getString("CHOSEN_LANGUAGE", null))
    }

    @Test
    fun logoutRefusedFailingOrUnreachableKeepsTheUserLoggedIn() {
        val main = logIn().get()
        val replies = ArrayDeque(listOf(
            200 to """{"response_code":"0","response_msg":"Logged out","response_date":""}""",
            200 to """{"response_code":"104","response_msg":"Not your SIP user","response_date":""}""",
            500 to "{}"))
        // Port 0 lets the system pick a free port, which is read back below to build the API URL
        // property.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { exchange ->
            val (status, body) = replies.removeFirst()
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        failing.start()
        System.setProperty("app.api.url", "http://127.0.0.1:${failing.address.port}/")
        settings(main)

        for (error in listOf("Not your SIP user", app.getString(R.string.server_error_500), app.getString(R.string.no_internet_connection))) {
            // Once every reply has been used the server stops, so the last tap cannot reach it.
            if (replies.isEmpty()) failing.stop(0)
            main.tap(R.id.btn_settings_log_out)
            dialog(app.getString(R.string.logout_dialog_message)).click()
            dialog(error).click()
        }
        // After each failure message the user stays logged in, the account is kept and no other
        // screen is started.
        assertTrue(prefs.getBoolean("IS_LOGIN", false))
        assertEquals(1, EkoCallApp.coreContext.core.accountList.size)
        assertFalse(main.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
