/*
 * Starts SplashActivity from a logged-in state against the test API server and checks where the
 * start leads. With a push token, it fetches the profile, subscribes the token and reaches
 * MainActivity. Without a token, it reaches MainActivity exactly once and leaves the subscription
 * alone. If the session can't be confirmed, it either closes after a network error or logs out to
 * the login screen. Each test calls logIn() before starting the splash.
 */
package com.elvetor.eko.features.splash

import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.RegistrationState
import org.robolectric.Shadows.shadowOf
import playservices.ShadowRpc

class SplashTest : AppTest() {

    @Test
    fun aLoggedInStartChecksTheProfileSubscribesThePushTokenAndOpensTheMainScreen() {
        logIn()
        // Counting requests first lets the assertion below look only at what the splash start
        // sent, not at the login's traffic.
        val before = server.requests().size
        start(SplashActivity::class.java)
        follow(MainActivity::class.java)

        // The token task completes asynchronously, so the test waits for it before reading its
        // result.
        val token = FirebaseMessaging.getInstance().token.let { task -> waitFor { task.isComplete }; task.result }
        assertTrue(server.requests().drop(before).containsAll(
            listOf("api.ekocall.example/get_userprofile", "api.ekocall.example/subscribe")))
        // The server keeps the subscribe fields as sent, so the stored device_token must equal the
        // token Firebase handed out.
        assertEquals(token, server.subscription("alice")!!["device_token"])
    }

    @Test
    fun withoutAPushTokenTheStartStillOpensTheMainScreenOnce() {
        FirebaseMessaging.getInstance().deleteToken().let { task -> waitFor { task.isComplete } }
        // With the token deleted and the RPC shadow failing, the start has no push token to send.
        ShadowRpc.error = "SERVICE_NOT_AVAILABLE"
        logIn()
        start(SplashActivity::class.java)
        follow(MainActivity::class.java)
        idle()
        // follow() took the first MainActivity start, so draining the remaining started activities
        // must find no second launch.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
        // The subscription still holds "dt-alice-7a21", so no new token replaced it.
        assertEquals("dt-alice-7a21", server.subscription("alice")!!["device_token"])
        assertEquals(1, EkoCallApp.coreContext.core.accountList.size)
    }

    @Test
    fun aStartThatCannotConfirmTheSessionClosesOrLogsOut() {
        logIn()
        val pHelper = PreferenceHelperImpl(app)
        pHelper.putString("CHOSEN_LANGUAGE", "TH")
        // With the server stopped, the start's request fails and the network dialog appears.
        // Dismissing that dialog only finishes the activity and keeps IS_LOGIN set.
        server.stop()
        val offline = start(SplashActivity::class.java).get()
        dialog(app.getString(R.string.call_error_network_unreachable)).click()
        assertTrue(offline.isFinishing)
        assertTrue(pHelper.getBoolean("IS_LOGIN"))

        // The server restarts on the same port so the app's configured URL still reaches it. The
        // new server holds no sessions, so the session check answers "User is not logged in".
        startServer(java.net.URI(server.url()).port)
        start(SplashActivity::class.java)
        dialog("User is not logged in").click()
        follow(NormalLoginActivity::class.java)
        // Logging out clears IS_LOGIN but keeps the language "TH" stored earlier, and the single
        // SIP account ends Cleared.
        assertFalse(pHelper.getBoolean("IS_LOGIN"))
        assertEquals("TH", pHelper.getLanguage("CHOSEN_LANGUAGE"))
        assertEquals(RegistrationState.Cleared, EkoCallApp.coreContext.core.accountList.single().state)
    }
}
