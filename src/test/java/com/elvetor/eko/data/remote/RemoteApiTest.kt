/*
 * setUp starts the replacement server with the sample-data file, points the app.api.url property
 * at it, and builds the API client through ApiModule's providers, so the production request code
 * talks to it. tearDown clears the property and stops the server. The first test runs login,
 * profile, subscribe and contact-file download in that order, because each request needs fields
 * from the previous reply. The second gives the login view model an unknown username and pumps the
 * main looper until two states arrive.
 */
package com.elvetor.eko.data.remote

import android.app.Application
import android.os.Looper
import apiserver.ApiServer
import com.elvetor.eko.R
import com.elvetor.eko.data.remote.datasource.LoginProfileDataSourceImpl
import com.elvetor.eko.data.remote.datasource.RemoteContactDataSourceImpl
import com.elvetor.eko.data.repository.ContactRepositoryImpl
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.di.ApiModule
import com.elvetor.eko.di.DatabaseModule
import com.elvetor.eko.features.login.LoginError
import com.elvetor.eko.features.login.LoginLoading
import com.elvetor.eko.features.login.LoginState
import com.elvetor.eko.features.login.normallogin.NormalLoginViewModel
import com.elvetor.eko.util.rx.AsyncImpl
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The repositories through the app's own Retrofit client (ApiModule's providers), sent by the
 * app.api.url setting to the API replacement server (stubs/api-server) with its sample data, and the
 * login view model built on them, which turns an unknown user's reply into its error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteApiTest {

    /** NormalLoginViewModel's host; the setting sends its requests to the replacement server. */
    private val domain = "https://api.ekocall.example/"
    private lateinit var server: ApiServer
    private lateinit var login: LoginProfileRepository
    private lateinit var contacts: RemoteContactRepository

    @Before
    fun setUp() {
        // Tests may run from the project root or from a module directory, so both relative
        // locations are tried. first throws NoSuchElementException if neither one holds the file.
        val data = listOf("stubs", "../stubs").map { File(it, "api-server/sample-data.json") }.first { it.exists() }
        server = ApiServer.start(data.toPath(), 0)
        // Set before the providers run below, so the client is built with the server's address.
        System.setProperty("app.api.url", server.url())
        val module = ApiModule()
        val api = module.providesApiService(module.providesRetrofit(module.providesBaseUrl(),
            module.providesOkHttpClient(RuntimeEnvironment.getApplication()), module.providesMoshi()))
        login = LoginProfileRepository(LoginProfileDataSourceImpl(api))
        contacts = RemoteContactRepository(RemoteContactDataSourceImpl(api))
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.url")
        server.stop()
    }

    @Test
    fun loginProfileSubscribeAndTheCompanysContactFile() {
        // The device token and company from the login reply feed the profile request.
        val user = login.login("${domain}login", "YOUR_APP_ID", "YOUR_APP_SECRET", "en", "alice", "passwd")
            .blockingFirst()
        val profile = login.getProfile("${domain}get_userprofile", "YOUR_APP_ID", "YOUR_APP_SECRET",
            "alice", "en", user.deviceToken, user.company).blockingFirst()
        assertEquals("0", profile.responseCode)
        assertEquals("c100_101", profile.sipUser)
        assertEquals("Northwind Logistics", profile.companyName)

        // subscribe takes the profile's userId and sipUser. The version string and token are test
        // values.
        val subscribed = login.subscribe("${domain}subscribe", profile.userId, "FCM", profile.sipUser,
            "App v2.0.8(76) Android V.35(15)", "fcm-token", "YOUR_APP_ID").blockingGet()
        assertEquals("0", subscribed.responseCode)

        // deviceToken!! requires the profile reply to carry a token.
        val contactProfile = contacts.getContactProfile("${domain}get_contactprofile", "YOUR_APP_ID",
            "YOUR_APP_SECRET", profile.userId, "en", profile.deviceToken!!, profile.companyId).blockingFirst()
        // The profile reply names a JSON file, which a second request fetches and parses into the
        // contact list.
        val list = contacts.getContactProfileJson(contactProfile.responseJsonFile).blockingFirst().remoteContactList
        assertEquals(listOf("Alice", "Bruno", "Dana", "Front"), list.map { it.firstName })
        assertEquals(listOf("1001", "1002", "1003", "1004"), list.map { it.userId })
        assertEquals("STABLE", list[0].status)
    }

    @Test
    fun anUnknownUsersLoginEndsInTheLoginErrorWithTheServersMessage() {
        val context = RuntimeEnvironment.getApplication()
        val pHelper = PreferenceHelperImpl(context)
        val database = DatabaseModule().providesContactDatabase(context)
        val viewModel = NormalLoginViewModel(login, contacts,
            ContactRepositoryImpl(DatabaseModule().providesContactDao(database), pHelper), AsyncImpl(), pHelper,
            FirebaseAnalytics.getInstance(context), context)
        val states = mutableListOf<LoginState>()
        // Subscribed before login() so that every state the call emits is collected.
        viewModel.loginSubject.subscribe { states.add(it) }

        viewModel.setUsername("zoe")
        viewModel.login()
        // The replies come on the io scheduler and are handed to the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs the handoffs posted to it. The loop stops after two states
        // or 10 s, and the assertion below then reports anything that is missing.
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The error state carries the message the server sent for the unknown user.
        assertEquals(listOf(LoginLoading(R.string.logging_in_ekocall), LoginError("User not found")), states)
    }
}
