package com.syvavia.ekosdk.login

import android.app.Activity
import android.app.Application
import com.gun0912.tedonactivityresult.ProxyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signinapp.SignInApp

/**
 * The login client opening the sign-in app (the stand-in of stubs/eko-signin) from an activity, as
 * the login screens do, and reading its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EkoLoginClientTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = SignInApp.signOut()

    /** Logs in with the screens' options; the request goes through the result library's proxy. */
    private fun login(appId: String = "YOUR_EKO_APP_ID", debug: Boolean = true): Result<String> {
        val client = EkoLoginClient.getClient(EkoLoginOptions.Builder().loginWithAppId(appId).isDebug(debug).build())
        shadowOf(activity).clearNextStartedActivities()
        val observer = client.login(activity).test()
        shadowOf(activity).nextStartedActivity?.let { proxyIntent ->
            SignInApp.answer(Robolectric.buildActivity(ProxyActivity::class.java, proxyIntent).setup().get())
        }
        observer.await()
        return if (observer.errorCount() > 0) Result.failure(observer.errors()[0])
        else Result.success(observer.values().single().token)
    }

    private fun errorOf(result: Result<String>) = EkoLoginError.fromThrowable(result.exceptionOrNull()!!).message

    @Test
    fun theSignedInAccountsTokenComesBackFromTheSignInApp() {
        SignInApp.install(RuntimeEnvironment.getApplication(), "com.example.signin")
        SignInApp.signIn("sso-alice")

        // Debug options fall back to any app that handles the login link.
        assertEquals("sso-alice", login().getOrThrow())
        assertEquals("sso-alice", login(appId = "com.example.signin", debug = false).getOrThrow())
    }

    @Test
    fun noAccountOrNoSignInAppIsReportedForTheScreensToShow() {
        assertEquals(EkoLoginError.APP_NOT_FOUND, errorOf(login()))

        SignInApp.install(RuntimeEnvironment.getApplication(), "com.example.signin")
        assertEquals("Not logged in", errorOf(login()))

        // Without debug only the named app may answer.
        SignInApp.signIn("sso-alice")
        assertEquals(EkoLoginError.APP_NOT_FOUND, errorOf(login(debug = false)))
    }
}
