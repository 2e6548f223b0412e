/*
 * Signs a user in from an Eko app login through the backend to SIP registration, reporting each
 * step as a LoginState on loginSubject. The Eko client yields a token, which
 * ekoCallLoginWithMobileAPI trades for an SSO session and then a user profile that is stored in
 * preferences. A good profile starts two separate chains: one fills the local contact table from
 * the server when it is empty, and the other subscribes the device for push and then builds and
 * starts a TLS SIP account on the shared Linphone core. LoginSuccess is emitted only from the
 * core's registration callback, never from the HTTP calls. All Rx subscriptions share one
 * CompositeDisposable, which onCleared empties.
 */
package com.elvetor.eko.features.login

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.syvavia.ekosdk.login.EkoLoginClient
import com.syvavia.ekosdk.login.EkoLoginError
import com.syvavia.ekosdk.login.EkoLoginOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import org.linphone.core.Account
import org.linphone.core.AccountParams
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType
import org.linphone.core.tools.Log as Logger
import retrofit2.HttpException

class LoginViewModel @Inject constructor(
        val loginProfileRepository: LoginProfileRepository,
        val remoteContactRepository: RemoteContactRepository,
        val contactRepository: ContactRepository,
        val async: Async,
        val pHelper: PreferenceHelper
): ViewModel() {
    /**
     * PublishSubject delivers only the states emitted after an observer subscribes, so the screen
     * must subscribe before calling ekoLogin.
     */
    val loginSubject= PublishSubject.create<LoginState>()
    private val compositeDisposable = CompositeDisposable()


    /**
     * Base URL that the profile, subscribe and contact endpoint paths are appended to, e.g. domain
     * + "subscribe". It is also saved under "DOMAIN" and compared with the core's default domain.
     */
    private var domain = "https://api.service.example/"

    /**
     * Push token preferred over the profile's deviceToken when the device is subscribed; it is
     * used only if it is set before the profile request succeeds.
     */
    private var token:String? = null
    companion object {
        private const val errorNotLoggedIn = "not logged in"
        private const val errorHttp404 = "http 404"
        private const val errorAppNotFound = "app not found"
    }

    fun setFirebaseToken(token:String){
        this.token = token
    }

    fun ekoLogin(context: Activity) {
        // The client is built fresh on every call, with the debug flag on.
        val ekoLoginOptions = EkoLoginOptions.Builder().loginWithAppId("LOGIN_APP_ID_PLACEHOLDER").isDebug(true).build()
        val client = EkoLoginClient.getClient(ekoLoginOptions)


        compositeDisposable.add(
            client.login(context)
                .subscribe({
                    // The token from the Eko app login is the credential sent to the SSO endpoint.
                    val token = it.token
                    ekoCallLoginWithMobileAPI(token)

                }, { error ->
                    var displayMessage: String
                    val ekoError: EkoLoginError = EkoLoginError.fromThrowable(error)
                    // The message is lowercased before matching, so "Not Logged In" still hits
                    // errorNotLoggedIn; unmatched messages are shown as they are.
                    when (ekoError.message.lowercase()) {
                        errorNotLoggedIn -> {
                            displayMessage = "Login failed: Please check your Eko’s login"
                        }
                        errorHttp404 -> {
                            displayMessage = "Login failed: User not found"
                        }
                        errorAppNotFound -> {
                            displayMessage = "Can’t find Eko application on your device"
                        }
                        else -> {
                            displayMessage = ekoError.message
                        }
                    }
                    // LoginError carries either a text message or a string resource id, with the
                    // other left null.
                    loginSubject.onNext(LoginError(displayMessage, null))
                })
        )
    }

    private fun ekoCallLoginWithMobileAPI(token:String){
        // The loading state goes out before the request, so the screen shows progress while both
        // calls run.
        loginSubject.onNext(LoginLoading(R.string.logging_in))
        compositeDisposable.add(
                loginProfileRepository.ssoLogin("https://api.service.example/login",
                        "APP_KEY_PLACEHOLDER",
                        "APP_SECRET_PLACEHOLDER",
                        "en",
                        token,
                        "sso")
                        .switchMap {
                            // The profile request is built from the userId, deviceToken and
                            // company returned by the SSO call, so it cannot start until that call
                            // answers.
                            loginProfileRepository.getProfile(domain + "get_userprofile",
                                    "APP_KEY_PLACEHOLDER",
                                    "APP_SECRET_PLACEHOLDER",
                                    it.userId,
                                    "en",
                                    it.deviceToken.toString(),
                                    it.company)
                        }
                        .subscribeOn(async.io())
                        .observeOn(async.mainThread())
                        .subscribe({
                            Log.i("ssologin :: ", it.toString())

                            if(it != null) {
                                // Success is the string "0", not a number; any other code shows
                                // the server's responseMessage.
                                if (it.responseCode == "0"){
                                    // The profile is stored first because the contact fetch that
                                    // follows reads its user values from preferences.
                                    pHelper.storeUserProfileData(it)
                                    getContactFromRemote()
                                    subscribe(it)
                                }
                                else {
                                    loginSubject.onNext(LoginError(it.responseMessage, null))
                                }
                            }
                        },
                                {
                                    // Failures map to screen messages: IOException means no
                                    // connection, HTTP 404 and 500 get their own text, and any
                                    // other HTTP code or throwable gets the generic server error.
                                    if (it is IOException) loginSubject.onNext(LoginError(null, R.string.no_internet_connection))
                                    else if (it is HttpException) {
                                        when (it.code()) {
                                            404 -> {
                                                loginSubject.onNext(LoginError(null, R.string.server_error_404))

                                            }
                                            500 -> {
                                                loginSubject.onNext(LoginError(null, R.string.server_error_500))
                                            }
                                            else -> {
                                                loginSubject.onNext(LoginError(null, R.string.server_error_others))
                                            }
                                        }
                                    } else {
                                        loginSubject.onNext(LoginError(null, R.string.server_error_others))
                                    }
                                    Log.i("error:ekocall ", it.toString())
                                }
                        )
        )
    }

    private fun subscribe(profileData: ProfileData) {
        // With SDK_INT 33 and RELEASE "13" this gives "App v2.0.8(76) Android V.33(13)".
        val deviceName = "App v2.0.8(76)" + " Android V." + Build.VERSION.SDK_INT + "(" + Build.VERSION.RELEASE + ")"
        var myToken = token
        if(myToken == null)
            // If no push token was set and the profile has no deviceToken, the !! throws a
            // NullPointerException.
            myToken = profileData.deviceToken!!
        subscribeNotification(deviceName, myToken, profileData)
    }

    private fun subscribeNotification(deviceName: String, token: String?, profile: ProfileData){
        var myToken = token
        Log.i("mytoekn :: ", (if (token == null) "null" else "present") + " FUCKING NULL")
        if(myToken == null)
            myToken = profile.deviceToken!!
        compositeDisposable.add(
            loginProfileRepository.subscribe(domain + "subscribe", profile.userId, "FCM", profile.sipUser, deviceName, myToken, "APP_KEY_PLACEHOLDER")
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    if (it != null){
                        // Only a "0" response moves on to SIP setup; DOMAIN is saved after the SIP
                        // account is created.
                        if (it.responseCode == "0"){
                            createProxyConfig(profile)
                            pHelper.putString("DOMAIN", domain)
                        }
                        else {
                            loginSubject.onNext(LoginError(it.responseMessage, null))
                        }
                    }
                },
                    {
                        if (it is IOException) loginSubject.onNext(LoginError(null, R.string.no_internet_connection))
                        else if (it is HttpException) {
                            when (it.code()) {
                                404 -> {
                                    loginSubject.onNext(LoginError(null, R.string.server_error_404))

                                }
                                500 -> {
                                    loginSubject.onNext(LoginError(null, R.string.server_error_500))
                                }
                                else -> {
                                    loginSubject.onNext(LoginError(null, R.string.server_error_others))
                                }
                            }
                        } else {
                            loginSubject.onNext(LoginError(null, R.string.server_error_others))
                        }
                    })
        )
    }

    private fun createProxyConfig(profileData: ProfileData) {
        Logger.i("sipdoing :: ", "yes it is")
        Log.i("sipdoing :: ", "yes it is")
        // A new loading message tells the screen that the HTTP steps are done and SIP registration
        // has begun.
        loginSubject.onNext(LoginLoading(R.string.logging_in_sip_server))

        // Removing before adding keeps a repeated login from registering the same listener twice
        // and so emitting each state twice.
        EkoCallApp.coreContext.core.removeListener(coreListener)
        EkoCallApp.coreContext.core.addListener(coreListener)

        val transport = TransportType.Tls

        // Credentials are the SIP user, auth name and password with no ha1 or realm, scoped to the
        // SIP server and using MD5.
        val authInfo = Factory.instance().createAuthInfo(
                profileData.sipUser,
                profileData.sipAuthenticationName,
                profileData.sipPassword,
                null,
                null,
                profileData.sipServer,
                "MD5"
        )

        val accountParams: AccountParams = EkoCallApp.coreContext.core.createAccountParams()
        val identity = Factory.instance().createAddress("sip:" + profileData.sipUser + "@" + profileData.sipServer)
        identity?.displayName = profileData.shortNumber
        accountParams.identityAddress = identity

        val address = Factory.instance().createAddress("sip:" + profileData.sipServer)
        address?.transport = transport
        accountParams.serverAddress = address
        // Registration is enabled so that starting the core registers the account, and the outcome
        // arrives in coreListener.
        accountParams.registerEnabled = true

        val account: Account = EkoCallApp.coreContext.core.createAccount(accountParams)

        // The saved value matches the TLS transport set on the server address above.
        pHelper.putString("CHOSEN_TRANSPORT", "tls")

        // The auth info is added before the account so that credentials are there when
        // registration runs; the account is then made the default and the core started.
        EkoCallApp.coreContext.core.addAuthInfo(authInfo)
        EkoCallApp.coreContext.core.addAccount(account)
        EkoCallApp.coreContext.core.defaultAccount = account
        EkoCallApp.coreContext.core.start()

        Log.i("sipdoing :: ", "no")

        Logger.i("[Assistant] [Generic Login] Proxy config created")
        // When the domain differs from the core's default, the call service is kept alive through
        // a foreground notification.
        if (domain != EkoCallApp.corePreferences.defaultDomain) {
            Logger.i("[Assistant] [Generic Login] Background mode with foreground service automatically enabled")
            EkoCallApp.corePreferences.keepServiceAlive = true
            EkoCallApp.coreContext.notificationsManager.startForeground()
        }

        Logger.i("sipdoing :: ", "yes it is2")

    }

    // Reports the SIP registration result to the login screen
    private val coreListener = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
                core: Core,
                account: Account,
                state: RegistrationState?,
                message: String
        ) {
            // Only Failed and Ok reach the screen; progress and other states are only logged.
            if (state == RegistrationState.Failed) {
                loginSubject.onNext(LoginError(null, R.string.error_login_failed))
            } else if (state == RegistrationState.Ok) {
                loginSubject.onNext(LoginSuccess("Login Successful"))
            }
            Log.i("siperror :: ", message + " ERROR")
        }

    }

    /**
     * Remote contacts are fetched only to seed an empty local table; a non-empty list is filtered
     * out and nothing more happens.
     */
    private fun getContactFromRemote(){
        val dbObservable = contactRepository.getFirstContact()
        compositeDisposable.add(
            dbObservable
                .filter {
                    Log.i("mysip:listisempty :: ", it.isEmpty().toString())
                    it.isEmpty()
                }
                .flatMap {
                    // The contact request goes to the host of this login; its other values are read
                    // back out of preferences, not from the ProfileData in hand.
                    remoteContactRepository.getContactProfile(domain + "get_contactprofile",
                            "APP_KEY_PLACEHOLDER",
                            "APP_SECRET_PLACEHOLDER",
                            pHelper.getString("USER_ID"),
                            "en",
                            pHelper.getString("USER_DEVICE_TOKEN"),
                            pHelper.getString("USER_COMPANY_ID"))
                }
                .flatMap {
                    // The profile response points to a JSON file, and this second request
                    // downloads the contact list from it.
                    remoteContactRepository.getContactProfileJson(it.responseJsonFile) }
                .map {
                    // Each contact is stamped with the logged-in user's SIP id from preferences
                    // before it is saved.
                    for (i in it.remoteContactList){
                        i.sipUserId = pHelper.getString("USER_SIP")
                    }
                    it
                }
                .subscribeOn(async.io())
                .observeOn(async.io())
                .subscribe({
                    saveContactList(it)
                }, {
                    // Errors here are only logged and never reach loginSubject, so a contact
                    // failure does not block login.
                    Log.e("getContactFromRemote :: ", it.toString())
                }))
    }

    /**
     * The save result is ignored; only failures are logged.
     */
    private fun saveContactList(remoteContact: RemoteContactData){
        compositeDisposable.add(
                contactRepository.saveContactList(remoteContact.remoteContactList)
                        .subscribeOn(async.io())
                        .observeOn(async.io())
                        .subscribe({}, { Log.e("saveContactList :: ", it.toString()) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request so none call back into a cleared model, and the
        // listener is removed so the long-lived core stops holding it.
        compositeDisposable.clear()
        EkoCallApp.coreContext.core.removeListener(coreListener)
    }

}
