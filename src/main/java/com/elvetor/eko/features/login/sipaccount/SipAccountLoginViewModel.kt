/*
 * Drives SIP sign-in from values the screen sets, either logging in through the HTTP API before
 * registering a SIP account, or registering the SIP account directly. For the two API hosts,
 * loginOrProxyConfig runs login, then getProfile, then subscribeNotification with a push token.
 * Only after that succeeds does createProxyConfig build the account from the returned profile,
 * while contacts are fetched in the background. Every stage reports Loading, error or success
 * states through sipAccountSubject. Network subscriptions share one CompositeDisposable, which
 * onCleared disposes along with the core listeners.
 */
package com.elvetor.eko.features.login.sipaccount

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import org.linphone.core.Account
import org.linphone.core.AccountCreator
import org.linphone.core.AccountParams
import org.linphone.core.Address
import org.linphone.core.AuthInfo
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.LogLevel
import org.linphone.core.LoggingService
import org.linphone.core.LoggingServiceListenerStub
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType
import retrofit2.HttpException

/**
 * Dependencies are injected: async supplies the io and main schedulers every chain uses, and
 * pHelper both stores profile data and supplies the values getContactFromRemote sends.
 */
class SipAccountLoginViewModel @Inject constructor(
    val pHelper: PreferenceHelper,
    val loginProfileRepository: LoginProfileRepository,
    val remoteContactRepository: RemoteContactRepository,
    val contactRepository: ContactRepository,
    val async: Async
) : ViewModel() {

    /**
     * A PublishSubject replays nothing, so the screen must subscribe before loginOrProxyConfig
     * runs or it misses earlier states.
     */
    val sipAccountSubject: PublishSubject<SipAccountLoginState> = PublishSubject.create()

    /**
     * The inputs below start empty and are read only when loginOrProxyConfig runs, so the setters
     * must be called first. domain serves both as the API URL prefix and as the SIP server for
     * direct logins.
     */
    private var username: String = ""
    private var password: String = ""
    private var domain: String = ""
    private var displayName:String = ""
    private var transport: TransportType = TransportType.Udp
    private var proxyConfigToCheck: ProxyConfig? = null
    /**
     * Assigned only on the two API-host paths of loginOrProxyConfig; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountCreator: AccountCreator
    /**
     * Tracks every Rx subscription so onCleared can cancel requests still in flight; once it is
     * disposed, anything added to it is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    fun setUsername(username: String) {
        this.username = username
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun setDisplayName(displayName: String) {
        this.displayName = displayName
    }

    fun setTransport(transport: TransportType) {
        this.transport = transport
    }

    fun login() {
        sipAccountSubject.onNext(Loading("Logging Ekocall"))
        compositeDisposable.add(loginProfileRepository.login(domain + "login","YOUR_APP_ID","YOUR_APP_SECRET", "en", username, "passwd")
            .switchMap {
                loginProfileRepository.getProfile(
                    domain + "get_userprofile",
                    "YOUR_APP_ID",
                    "YOUR_APP_SECRET",
                    username,
                    "en",
                    it.deviceToken.toString(),
                    it.company
                )
            }.subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                it?.let {
                    // Only a responseCode of "0" counts as success: the profile is stored,
                    // contacts load in the background, and the push subscription continues the
                    // login. Any other code shows the server's responseMessage.
                    if (it.responseCode == "0") {
                        Log.i("dicks:: ", it.toString())
                        pHelper.storeUserProfileData(it)
                        getContactFromRemote()
                        subscribe(it)
                    } else sipAccountSubject.onNext(EkoCallLoginError(it.responseMessage))
                }
            }, {
                // Maps the failure to a message: IOException means no network, HTTP 404 and 500
                // get their own text, and anything else, e.g. a 503, becomes "Cannot connect to
                // Server".
                val errorMessage = when(it){
                    is IOException ->  "No Internet"
                    is HttpException ->{
                        when(it.code()){
                            404 ->  "Not Found"
                            500 -> "Internal Server Error"
                            else -> "Cannot connect to Server"
                        }
                    } else -> "Cannot connect to Server"
                }
                sipAccountSubject.onNext(EkoCallLoginError(errorMessage))
                Log.i("error:ekocall ", it.toString())
            }))
    }

    /**
     * Builds a device description and fetches the FCM token before registering for push; e.g.
     * SDK_INT 33 with RELEASE "13" gives "App v2.0.8(76) Android V.33(13)".
     */
    private fun subscribe(profileData: ProfileData){
        val version = Build.VERSION.RELEASE
        val deviceName = "App v2.0.8(76) Android V." + Build.VERSION.SDK_INT + "(" + version + ")"
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed task is handled by the failure listener below
            if (it.isSuccessful) {
                val token = it.result.toString()
                subscribeNotification(deviceName, token, profileData)
            }
        }.addOnFailureListener {
            // Passing null instead of stopping leaves the choice of token to
            // subscribeNotification.
            subscribeNotification(deviceName, null, profileData)
        }

    }

    /**
     * Registers the device for push with the API, and moves on to SIP registration only when that
     * succeeds; this is the last HTTP step before createProxyConfig.
     */
    private fun subscribeNotification(deviceName: String, token: String?, profileData: ProfileData) {
        Log.i("mytoekn :: ", token + " FUCK")
        // Without an FCM token the device token from the profile is used instead
        val pushToken = token ?: profileData.deviceToken ?: run {
            // When neither token exists the flow ends here with an error, and no SIP account is
            // created.
            sipAccountSubject.onNext(EkoCallLoginError("Cannot connect to Server"))
            return
        }
        compositeDisposable.add(loginProfileRepository.subscribe(
            domain + "subscribe",
            profileData.userId,
            "FCM",
            profileData.sipUser,
            deviceName,
            pushToken,
            "YOUR_APP_ID"
        ).subscribeOn(async.io()).observeOn(async.mainThread()).subscribe({
            it?.let {
                if (it.responseCode == "0") {
                    createProxyConfig(profileData)
                    // DOMAIN is written only after a successful subscribe, so it holds the API
                    // host of a login that reached the SIP stage.
                    pHelper.putString("DOMAIN",domain)
                } else {
                    sipAccountSubject.onNext(EkoCallLoginError(it.responseMessage))
                }
            }
        }, {
            // Uses the same mapping as login, so both HTTP steps show identical messages for the
            // same failure.
            val errorMessage = when(it){
                is IOException ->  "No Internet"
                is HttpException ->{
                    when(it.code()){
                        404 ->  "Not Found"
                        500 -> "Internal Server Error"
                        else -> "Cannot connect to Server"
                    }
                } else -> "Cannot connect to Server"
            }
            sipAccountSubject.onNext(EkoCallLoginError(errorMessage))
            Log.i("error:ekocallsub ", "${it}dicks")
        }))
    }


    /**
     * Maps the server picker index to domain: 0 and 1 select the two API hosts, and any other
     * value, negatives included, selects the direct SIP server address.
     */
    fun setDomainPosition(position: Int){
        when(position){
            0 -> domain = "https://api.primary.example/"
            1 -> domain = "https://api.secondary.example/"
            else -> domain = "203.0.113.10"
        }
    }

    /**
     * Routing depends on domain exactly matching one of the two API URLs. For example, position 1
     * stores BASE_URL and runs the full API login. Any other domain skips the API and registers
     * from username, password and domain.
     */
    fun loginOrProxyConfig(accountCreator: AccountCreator){
        when(domain){
            "https://api.primary.example/" -> {
                pHelper.putString("BASE_URL","https://api.primary.example/")
                this.accountCreator = accountCreator
                login()
            }
            "https://api.secondary.example/" -> {
                pHelper.putString("BASE_URL","https://api.secondary.example/")
                this.accountCreator = accountCreator
                login()
            }
            else -> createProxyConfig(null)
        }
        org.linphone.core.tools.Log.i("holycrap :: ",  "$username:: $domain")
    }

    /**
     * Builds and registers a SIP account on the shared core. With a profile, the user, server,
     * auth name and password come from it; with null, they come from the setters.
     */
    private fun createProxyConfig(profileData: ProfileData?) {
        sipAccountSubject.onNext(Loading("Logging SIP Server"))
        // Removing before adding stops the listeners from being attached twice when this runs
        // again for a retried login.
        EkoCallApp.coreContext.core.removeListener(coreListener)
        EkoCallApp.coreContext.core.addListener(coreListener)
        loggingService.removeListener(loggingServiceListener)
        loggingService.addListener(loggingServiceListener)

        // Without a profile (a direct SIP domain) the account is made from what the user typed.
        val sipUser = profileData?.sipUser ?: username
        val sipServer = profileData?.sipServer ?: domain
        val shownName = profileData?.shortNumber ?: displayName
        val authInfo: AuthInfo = Factory.instance().createAuthInfo(
            sipUser,
            profileData?.sipAuthenticationName ?: username,
            profileData?.sipPassword ?: password,
            null,
            null,
            sipServer,
            "MD5"
        )
        val params: AccountParams = EkoCallApp.coreContext.core.createAccountParams()
        val identity: Address? = Factory.instance().createAddress("sip:$sipUser@$sipServer")

        identity?.displayName = shownName
        params.identityAddress = identity

        // The server address carries only the host and the chosen transport; its username is the
        // profile's shortNumber when one exists.
        val address: Address? = Factory.instance().createAddress("sip:$sipServer")

        address?.displayName = shownName
        address?.username = profileData?.shortNumber ?: username
        address?.transport = transport
        params.serverAddress = address
        params.isRegisterEnabled = true
        params.isPushNotificationAllowed = true
        params.isRemotePushNotificationAllowed = true
        val account: Account = EkoCallApp.coreContext.core.createAccount(params)

        // The transport is saved first, and start() comes last so the core begins with the auth
        // info, account and default account already in place.
        pHelper.putString("CHOSEN_TRANSPORT",transport.name)
        EkoCallApp.coreContext.core.addAuthInfo(authInfo)
        EkoCallApp.coreContext.core.addAccount(account)
        EkoCallApp.coreContext.core.defaultAccount = account
        EkoCallApp.coreContext.core.start()

        Log.i("sipdoing :: ", "no")
        org.linphone.core.tools.Log.i("[Assistant] [Generic Login] Proxy config created")
        // Any domain other than the core's default keeps the service alive with a foreground
        // notification. On API logins the API URL is compared here, not the SIP server.
        if (domain != EkoCallApp.corePreferences.defaultDomain) {
            org.linphone.core.tools.Log.i("[Assistant] [Generic Login] Background mode with foreground service automatically enabled")
            EkoCallApp.corePreferences.keepServiceAlive = true
            EkoCallApp.coreContext.notificationsManager.startForeground()
        }
        org.linphone.core.tools.Log.i("sipdoing :: ", "yes it is2")
    }

    // Fetches the remote contacts only while the local contact list is still empty
    private fun getContactFromRemote(){
        // filter lets the chain continue only for an empty local list, so a device that already
        // has contacts makes no remote calls.
        compositeDisposable.add(contactRepository.getFirstContact().filter {
            Log.i("mysip:listisempty :: ",it.isEmpty().toString())
            it.isEmpty()
        }.flatMap {
            Log.i("mysip:listisempty :: ","lee tg ma yout")
            // The query values are read from preferences, so this depends on storeUserProfileData
            // having run just before it in login.
            remoteContactRepository.getContactProfile(domain + "get_contactprofile","YOUR_APP_ID","YOUR_APP_SECRET",pHelper.getString("USER_ID"),"en",pHelper.getString("USER_DEVICE_TOKEN"),pHelper.getString("USER_COMPANY_ID")) }
            .flatMap { contactProfile->
                remoteContactRepository.getContactProfileJson(
                    contactProfile.responseJsonFile
                )
            }.map {
                    // Each downloaded contact is tagged with the signed-in user's SIP id from
                    // preferences before saving.
                    it.remoteContactList.forEach { contactList->
                        contactList.sipUserId = pHelper.getString("USER_SIP")
                    }
                it
            }.subscribeOn(
                async.io()
            ).observeOn(async.io())
            .subscribe({
                // Both schedulers are io because the result goes straight to storage and never to
                // the UI. Errors reach the empty handler and are dropped, leaving contacts
                // unloaded.
                saveContactList(it!!)
            },{}))
    }

    /**
     * Completion and errors are both ignored, but the subscription is tracked so onCleared can
     * cancel a save still running.
     */
    private fun saveContactList(remoteContact: RemoteContactData){
        compositeDisposable.add(contactRepository.saveContactList(remoteContact.remoteContactList).subscribeOn(async.io()).observeOn(async.io())
            .subscribe({
            },{}))
    }

    /**
     * Detaches the core and logging listeners before disposing, so callbacks from the long-lived
     * core stop reaching this cleared view model.
     */
    override fun onCleared() {
        EkoCallApp.coreContext.core.removeListener(coreListener)
        loggingService.removeListener(loggingServiceListener)
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Turns SIP registration callbacks from the core into states on sipAccountSubject.
     */
    private val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onRegistrationStateChanged(
            core: Core,
            cfg: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            Log.i("sipdoing :: ", "response")
            if (cfg == proxyConfigToCheck) {
                org.linphone.core.tools.Log.i("[Assistant] [Generic Login] Registration state is $state: $message")

                Log.i("sipdoing :: ", "response ok")
                    if (state == RegistrationState.Ok) {
                        Log.i("sipdoing :: ", "response ok1")
                        sipAccountSubject.onNext(SipLoginSuccess("Login Successful"))
                        core.removeListener(this)
                    } else if (state == RegistrationState.Failed) {
                        Log.i("sipdoing :: ", "response failed")
                        Log.i("sipdoing :: ", message)
                        sipAccountSubject.onNext(SipLoginError("Login Failed"))
                        core.removeListener(this)
                    }
            }
        }

        // Ok becomes SipLoginSuccess and Failed becomes SipLoginError. Other states, such as
        // Progress, emit nothing, and the listener stays attached until the next createProxyConfig
        // or onCleared.
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            val statusMessage = when(state){
                RegistrationState.Ok -> SipLoginSuccess("Login Successful")
                RegistrationState.Failed -> SipLoginError("Login Failed")
                else -> null
            }
            statusMessage?.let {
                sipAccountSubject.onNext(it)
            }
            Log.i("siperror :: ", "$message ERROR")
        }
    }

    /**
     * Copies core log messages to logcat at info level, whatever their level, only while
     * corePreferences.logcatLogsOutput is on.
     */
    private val loggingServiceListener: LoggingServiceListenerStub = object : LoggingServiceListenerStub() {
        override fun onLogMessageWritten(
            logService: LoggingService,
            domain: String,
            level: LogLevel,
            message: String
        ) {
            if (EkoCallApp.corePreferences.logcatLogsOutput) {
                when (level) {
                    LogLevel.Error -> Log.i("sipdoing:my",message)
                    LogLevel.Warning -> Log.i("sipdoing:my",message)
                    LogLevel.Message -> Log.i("sipdoing:my",message)
                    LogLevel.Fatal -> Log.i("sipdoing:my",message)
                    else -> Log.i("sipdoing:my",message)
                }
            }
        }
    }

    /**
     * Declared after the listeners, but read only in createProxyConfig and onCleared, which run
     * after construction has finished.
     */
    private val loggingService = Factory.instance().loggingService



}
