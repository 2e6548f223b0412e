/*
 * Checks how a user gets logged in. It covers the first-run tutorial followed by username login, a
 * login without the server, the language switch, and the notification and auto-start prompts. It
 * also covers sign-in through an external sign-in app, the hidden second login screen with its own
 * credential check and SIP accounts, and a required update. SignInApp plays the other app: tests
 * install it and sign it in, and answerSignIn hands it the request the app started. Results are
 * read from the core's default account, the requests the test server recorded and the app's
 * preferences.
 */
package com.elvetor.eko.features.login

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import com.elvetor.eko.features.splash.SplashActivity
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.gun0912.tedonactivityresult.ProxyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.RegistrationState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playservices.ShadowRpc
import signinapp.SignInApp

class SignInTest : AppTest() {

    /**
     * SignInApp's signed-in account is cleared after each test, so the next test starts without
     * it.
     */
    @After
    fun signOut() = SignInApp.signOut()

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * This is the core's default account, and the !! fails the test when no account was made.
     */
    private fun account() = EkoCallApp.coreContext.core.defaultAccount!!

    /** Plays the sign-in app's part for the sign-in request the app just sent. */
    private fun answerSignIn() {
        val request = waitFor("the sign-in request") { shadowOf(app).nextStartedActivity }
        // The request goes out through ProxyActivity, which relays the result back. Building that
        // activity with the request lets SignInApp answer it as the other app would.
        assertEquals(ProxyActivity::class.java.name, request.component!!.className)
        SignInApp.answer(Robolectric.buildActivity(ProxyActivity::class.java, request).setup().get())
    }

    /** The login screen behind ten taps on the logo. */
    private fun otherLoginScreen(): LoginActivity {
        val logo = start(NormalLoginActivity::class.java).get().view<View>(R.id.sdv_login_logo)
        // Ten taps on the logo open the second login screen, and idle lets that screen finish
        // setting up.
        repeat(10) { logo.performClick() }
        return follow(LoginActivity::class.java).get().also { idle() }
    }

    @Test
    fun aNewUserSeesTheTutorialOnceAndLogsInToTheMainScreen() {
        start(SplashActivity::class.java)
        val tutorial = follow(OnBoardingActivity::class.java).get()
        repeat(3) { tutorial.view<View>(R.id.btn_next).performClick() }
        follow(NormalLoginActivity::class.java)
        // Three taps on next got through the tutorial. A second start from the splash goes
        // straight to login, so the tutorial shows only once.
        start(SplashActivity::class.java)
        val login = follow(NormalLoginActivity::class.java).get()
        login.view<TextView>(R.id.et_username_login).text = "alice"
        login.view<View>(R.id.btn_login).performClick()
        dialog(app.getString(R.string.login_successful)).click()
        follow(MainActivity::class.java)

        assertEquals("c100_101", account().params.identityAddress!!.username)
        assertEquals(RegistrationState.Ok, account().state)
        // This waits for the push token task, then checks that the server's subscription for the
        // user holds that token.
        val token = FirebaseMessaging.getInstance().token.let { task -> waitFor { task.isComplete }; task.result }
        assertEquals(token, server.subscription("alice")!!["device_token"])
        // first throws if no sync start was made. The extra marks the sync as started by login.
        val sync = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == UpdateContactService::class.java.name }
        assertEquals("UPDATE_FROM_TYPE_LOGIN", sync.getStringExtra("UPDATE_FROM_TYPE"))
        assertTrue(PreferenceHelperImpl(app).getBoolean("IS_LOGIN"))
    }

    @Test
    fun aLoginWithoutTheServerSaysThereIsNoConnection() {
        server.stop()
        val login = start(NormalLoginActivity::class.java).get()
        login.view<TextView>(R.id.et_username_login).text = "alice"
        login.view<View>(R.id.btn_login).performClick()
        dialog(app.getString(R.string.no_internet_connection))
        // No account is made when the login cannot reach the server.
        assertEquals(null, EkoCallApp.coreContext.core.defaultAccount)
    }

    @Test
    fun theLanguageChosenOnTheLoginScreenRestartsItInThatLanguage() {
        val login = start(NormalLoginActivity::class.java).get()
        login.view<View>(R.id.tv_language).performClick()
        dialog(app.getString(R.string.choose_language_dialog_title)).pick(1)
        // Picking entry 1 closes the screen and opens it again in that language.
        assertTrue(login.isFinishing)
        val again = follow(NormalLoginActivity::class.java).get()
        waitFor("the language shown") { again.view<TextView>(R.id.tv_language).text.toString() == "TH" }
        assertEquals("th", again.resources.configuration.locales[0].language)
    }

    @Test
    fun theLoginScreenAsksForBlockedNotificationsAndTheDevicesAutoStartSetting() {
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Registering this activity makes the auto-start settings screen resolvable. Creating the
        // channel with IMPORTANCE_NONE blocks its notifications, which the login screen then asks
        // about.
        shadowOf(app.packageManager).addActivityIfNotPresent(autoStart)
        app.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("CONTACT_SYNC_CHANNEL_ID", "Contact Sync Channel", NotificationManager.IMPORTANCE_NONE))
        start(NormalLoginActivity::class.java)

        // The notification prompt comes first and opens this app's notification settings. The
        // auto-start prompt follows and opens the registered activity.
        dialog(app.getString(R.string.notification_message)).click()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        dialog(app.getString(R.string.login_auto_start)).click()
        assertEquals(autoStart, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun signingInWithTheEkoAppLogsTheAccountInToTheMainScreen() {
        // The sign-in app is installed under a package name and signed in before the login button
        // is pressed.
        SignInApp.install(app, "com.example.signin")
        SignInApp.signIn("sso-bruno-93d0")
        start(NormalLoginActivity::class.java).get().view<View>(R.id.btn_login_with_eko).performClick()
        answerSignIn()
        dialog(app.getString(R.string.login_successful)).click()
        follow(MainActivity::class.java)

        assertEquals("c100_102", account().params.identityAddress!!.username)
        assertTrue(server.requests().contains("api.ekocall.example/login"))
    }

    @Test
    fun theEkoAppsFailuresAreShownInTheScreensWords() {
        val button = start(NormalLoginActivity::class.java).get().view<View>(R.id.btn_login_with_eko)
        button.performClick()
        // Without the sign-in app, the screen shows its own not-found message. Once the app is
        // installed but not signed in, the answer gives the screen's login-failed message.
        dialog("Can’t find Eko application on your device").click()

        SignInApp.install(app, "com.example.signin")
        button.performClick()
        answerSignIn()
        dialog("Login failed: Please check your Eko’s login")
    }

    @Test
    fun theOtherLoginScreenChecksItsFieldsAndLogsInLocally() {
        // Play Services failing to give a push token leaves the screen working.
        FirebaseMessaging.getInstance().deleteToken().let { task -> waitFor { task.isComplete } }
        ShadowRpc.error = "SERVICE_NOT_AVAILABLE"
        val screen = otherLoginScreen()
        val username = screen.view<TextView>(R.id.et_username)
        val password = screen.view<TextView>(R.id.et_password)
        val login = screen.view<View>(R.id.btn_login)
        login.performClick()
        // Submitting empty fields marks both fields as empty.
        assertEquals("Empty Username", screen.view<TextInputLayout>(R.id.tip_username).error)
        assertEquals("Empty Password", screen.view<TextInputLayout>(R.id.tip_password).error)

        username.text = "eko"
        password.text = "wrong"
        login.performClick()
        dialog("Incorrect username or password").click()
        // Wrong credentials show a dialog and leave the user logged out.
        assertFalse(PreferenceHelperImpl(app).getBoolean("IS_LOGIN"))

        password.text = "eko"
        login.performClick()
        // Right credentials go straight to the main screen, with no success dialog.
        follow(MainActivity::class.java)
        assertTrue(PreferenceHelperImpl(app).getBoolean("IS_LOGIN"))
    }

    @Test
    fun theOtherLoginScreensEkoAppSignInImportsContactsFromItsOwnHostNotThePreviousOne() {
        SignInApp.install(app, "com.example.signin")
        SignInApp.signIn("sso-chen-51be")
        // This stored API base is left from an earlier session. The contact import must ignore it
        // and use the host tied to this sign-in.
        PreferenceHelperImpl(app).putString("DOMAIN", "https://api.ekocall.example/")
        otherLoginScreen().view<View>(R.id.btn_eko_login).performClick()
        answerSignIn()
        dialog(app.getString(R.string.login_successful)).click()
        follow(MainActivity::class.java)
        waitFor("the contact import") { "api.service.example/get_contactprofile" in server.requests() }
        assertFalse("api.ekocall.example/get_contactprofile" in server.requests())
        assertEquals("c200_201", account().params.identityAddress!!.username)
    }

    /** Fills the SIP account form behind "Use SIP account" with a domain entry and logs in. */
    private fun sipLogin(domainEntry: Int, username: String, password: String, domain: String, name: String) {
        val screen = otherLoginScreen()
        screen.view<View>(R.id.btn_use_sip_account).performClick()
        // Each idle lets the form opened by the button and the spinner selection take effect
        // before the fields are filled in and sent.
        idle()
        screen.view<Spinner>(R.id.sp_sip_domain).setSelection(domainEntry)
        idle()
        screen.view<TextView>(R.id.et_sip_username).text = username
        screen.view<TextView>(R.id.et_sip_password).text = password
        screen.view<TextView>(R.id.et_sip_domain).text = domain
        screen.view<TextView>(R.id.et_sip_display_name).text = name
        idle()
        screen.view<View>(R.id.btn_sip_login).performClick()
        dialog("Login Successful").click()
        follow(MainActivity::class.java)
    }

    @Test
    fun aSipAccountOnAnApiDomainLogsInThereAndImportsItsContactsFromThere() {
        // Entry 0 is an API domain, so the typed domain is left empty and the login subscribes and
        // imports contacts on that host.
        sipLogin(0, "alice", "secret", "", "Alice")
        waitFor("the contact import") { "api.primary.example/get_contactprofile" in server.requests() }
        assertTrue(server.requests().contains("api.primary.example/subscribe"))
        assertEquals(RegistrationState.Ok, account().state)
    }

    @Test
    fun aSipAccountOnADirectDomainIsMadeFromWhatTheUserTyped() {
        // Entry 3 builds the SIP account from the typed username, domain and display name without
        // any server request.
        sipLogin(3, "c100_101", "alice-sip-secret", "sip.example.test", "Alice")
        val identity = account().params.identityAddress!!
        assertEquals("sip:c100_101@sip.example.test", identity.asStringUriOnly())
        assertEquals("Alice", identity.displayName)
        assertEquals(RegistrationState.Ok, account().state)
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun aRequiredUpdateSendsTheUserToTheStoreListing() {
        requireUpdate()
        val login = start(NormalLoginActivity::class.java).get()
        login.view<View>(R.id.btn_login).performClick()
        // With an update required, login shows a toast and closes, and the update screen's button
        // opens the app's store listing.
        assertEquals("Update Required", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        follow(ForceUpdateActivity::class.java).get().view<View>(R.id.btn_force_update).performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.elvetor.eko"), store.data)
    }
}
