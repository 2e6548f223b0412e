/*
 * Runs the login screen as a chain of asynchronous steps and reports progress, errors and success
 * as LoginState events on one subject. A username login or an Eko single-sign-on token first calls
 * the login endpoint, then fetches the profile using the returned device token and company. A
 * profile with responseCode "0" is stored and passed to subscribe, which gets an FCM token (or
 * falls back to the profile's device token) and registers it for push. Only after that succeeds
 * does createProxyConfig build a TLS SIP account on the shared core, whose listener emits the
 * final success or failure. Every Rx subscription goes into one CompositeDisposable, which
 * onCleared clears.
 */
package com.elvetor.eko.features.login.normallogin

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.login.LanguageSetting
import com.elvetor.eko.features.login.LoginError
import com.elvetor.eko.features.login.LoginLoading
import com.elvetor.eko.features.login.LoginState
import com.elvetor.eko.features.login.LoginSuccess
import com.elvetor.eko.features.login.UpdateLanguageSetting
import com.elvetor.eko.util.Helper
import com.syvavia.ekosdk.login.EkoLoginClient
import com.syvavia.ekosdk.login.EkoLoginError
import com.syvavia.ekosdk.login.EkoLoginOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.Account
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.RegistrationState

/**
 * The injected application context is used only for the Play Services check. All SIP work goes
 * through EkoCallApp.coreContext instead.
 */
class NormalLoginViewModel @Inject constructor(
	val loginProfileRepository: LoginProfileRepository,
	val remoteContactRepository: RemoteContactRepository,
	val contactRepository: ContactRepository,
	val async: Async,
	val pHelper: PreferenceHelper,
	val firebaseAnalytics : FirebaseAnalytics,
	@ApplicationContext val context: Context

) : ViewModel() {

	/**
	 * A PublishSubject has no replay, so a view that subscribes after an event was emitted misses
	 * it. Observers must be attached before login, ekoLogin or getLanguage is called.
	 */
	val loginSubject: PublishSubject<LoginState> = PublishSubject.create()
	private val compositeDisposable = CompositeDisposable()

	/**
	 * Base URL that the "login", "get_userprofile" and "subscribe" paths are appended to. It is
	 * also saved as "DOMAIN" after push subscription, and compared with
	 * corePreferences.defaultDomain in createProxyConfig.
	 */
	private var domain = "https://api.ekocall.example/"

	private var username = ""
	private var password = ""
	/**
	 * Analytics "value" for login events: "local:<username>" for a username login, "sso" for an
	 * Eko login.
	 */
	private var loginId = ""


	// Reports the SIP account registration result to the login screen
	private val coreListener: CoreListenerStub = object : CoreListenerStub() {
		override fun onAccountRegistrationStateChanged(
			core: Core,
			account: Account,
			state: RegistrationState?,
			message: String
		) {
			// A failure maps to a fixed string resource, and the core's message only goes to the
			// log. Any other state emits nothing, so the loading state stays on screen until Ok or
			// Failed arrives.
			if (state == RegistrationState.Failed) {
				Log.i("registerfailed ::", message)
				loginSubject.onNext(LoginError(errorRes = R.string.error_login_failed))
			} else if (state == RegistrationState.Ok) {
				loginSubject.onNext(LoginSuccess("Login Successful"))
			}
		}
	}


	fun setUsername(username: String) {
		this.username = username
	}

	fun setPassword(password: String) {
		this.password = password
	}

	fun getLanguage() {
		// delay runs on RxJava's default computation scheduler, so LanguageSetting is emitted off
		// the main thread. Errors are ignored.
		val obs = Single.just(pHelper)
			.delay(100, TimeUnit.MILLISECONDS)
			.subscribe({
				loginSubject.onNext(LanguageSetting(it.getLanguage("CHOSEN_LANGUAGE")))
			}, {

			})
		compositeDisposable.add(obs)
	}

	/**
	 * Emits the loading state first. switchMap passes the login response's deviceToken and company
	 * into getProfile, so the profile request starts only after login emits, and a login error
	 * skips it.
	 */
	fun login() {
		loginSubject.onNext(LoginLoading(R.string.logging_in_ekocall))
		loginId = "local:$username"
		val observable = loginProfileRepository
			.login(
				"${domain}login",
				"YOUR_APP_ID",
				"YOUR_APP_SECRET",
				"en",
				username,
				"passwd"
			).switchMap {
				loginProfileRepository.getProfile(
					"${domain}get_userprofile",
					"YOUR_APP_ID",
					"YOUR_APP_SECRET",
					username,
					"en",
					it.deviceToken,
					it.company
				)
			}.subscribeOn(async.io())
			.observeOn(async.mainThread())

		compositeDisposable.add(
			observable.subscribe(
				{
					if (it != null) {
						// A "0" response is the only success path. It logs success "1" and stores
						// the profile before the push and SIP steps run.
						if (it.responseCode == "0") {
							val params = Bundle()
							params.putString("value", loginId)
							params.putString("success", "1")
							firebaseAnalytics.logEvent("login", params)
							pHelper.storeUserProfileData(it)
							subscribe(it)

						} else {
							loginSubject.onNext(LoginError(it.responseMessage))
						}
					}
				}, {
					// An IOException is reported as no connection. An HttpException logs a failed
					// login with its status code and picks a message by code, e.g. 404 gives
					// server_error_404 and 503 gives server_error_others. Any other throwable gets
					// the generic message and logs no analytics.
					if (it is IOException) {
						loginSubject.onNext(LoginError(errorRes = R.string.no_internet_connection))
					} else if (it is retrofit2.HttpException) {
						val params = Bundle()
						params.putString("value", loginId)
						params.putString("success", "0")
                        params.putString("reason", it.code().toString())
						firebaseAnalytics.logEvent("login", params)
						when {
							it.code() == 500 -> loginSubject.onNext(
								LoginError(
									errorRes = R.string.server_error_500
								)
							)
							it.code() == 404 -> loginSubject.onNext(
								LoginError(errorRes = R.string.server_error_404)
							)
							else -> loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
						}
					} else {
						loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
					}
				}
			)
		)
	}

	/**
	 * The Activity parameter shadows the injected application context and is handed to the Eko
	 * login client. No scheduler is set on the returned Single, so it runs wherever the client
	 * emits.
	 */
	fun ekoLogin(context: Activity) {
		val ekoLoginClient = EkoLoginClient.getClient(
			EkoLoginOptions.Builder()
				.loginWithAppId("YOUR_EKO_APP_ID")
				.isDebug(true)
				.build()
		)

		val single = ekoLoginClient.login(context)

		compositeDisposable.add(single.subscribe(
			{
				val userToken = it.token

				loginId = "sso"
				ekoCallLoginWithMobileAPI(userToken)
			}, {
				val ekoError = EkoLoginError.fromThrowable(it)

				// SDK messages are matched after lowercasing, e.g. "HTTP 404" becomes "http 404"
				// and yields the user-not-found text. Unknown messages are shown unchanged.
				val errorMessage: String = when (ekoError.getMessage().lowercase()) {
					"not logged in" -> "Login failed: Please check your Eko’s login"
					"app not found" -> "Can’t find Eko application on your device"
					"http 404" -> "Login failed: User not found"
					else -> ekoError.getMessage()
				}

				loginSubject.onNext(LoginError(errorMessage, 0))
			}
		))
	}

	/**
	 * Same chain as login, with three differences: the login URL is written in full instead of
	 * built from domain, getProfile gets the user id from the SSO response rather than the
	 * username, and the device token is converted with toString.
	 */
	private fun ekoCallLoginWithMobileAPI(userToken: String) {
		loginSubject.onNext(LoginLoading(R.string.logging_in))
		val loginSso = loginProfileRepository
			.ssoLogin(
				"https://api.ekocall.example/login",
				"YOUR_APP_ID",
				"YOUR_APP_SECRET",
				"en",
				userToken,
				"sso"
			).switchMap {
				loginProfileRepository.getProfile(
					"${domain}get_userprofile",
					"YOUR_APP_ID",
					"YOUR_APP_SECRET",
					it.userId,
					"en",
					it.deviceToken.toString(),
					it.company
				)
			}.subscribeOn(async.io())
			.observeOn(async.mainThread())

		compositeDisposable.add(
			loginSso.subscribe(
				{
					if (it != null) {
						if (it.responseCode == "0") {
							val params = Bundle()
							params.putString("value", loginId)
							params.putString("success", "1")
							firebaseAnalytics.logEvent("login", params)
							pHelper.storeUserProfileData(it)


							subscribe(it)

						} else {
							loginSubject.onNext(LoginError(it.responseMessage))
						}
					}
				},
				{
					if (it is IOException) {
						loginSubject.onNext(LoginError(errorRes = R.string.no_internet_connection))
					} else if (it is retrofit2.HttpException) {
						val params = Bundle()
						params.putString("value", loginId)
						params.putString("success", "0")
						params.putString("reason", it.code().toString())
						firebaseAnalytics.logEvent("login", params)
						// Same status-code mapping and analytics as in login.
						when(it.code()){
							500 -> loginSubject.onNext(
								LoginError(
									errorRes = R.string.server_error_500
								)
							)
							404 -> loginSubject.onNext(
								LoginError(errorRes = R.string.server_error_404)
							)
							else -> loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
						}
					} else {
						loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
					}
				}
			)
		)
	}

	/**
	 * Builds the device description from the Android release and SDK level. With Play Services
	 * present, the FCM token is requested asynchronously, and reading it.result throws if that
	 * task failed. The catch logs a push_subscribed failure and falls back to the profile's device
	 * token. Without Play Services, the fallback is used at once.
	 */
	private fun subscribe(profileData: ProfileData){
		val version = Build.VERSION.RELEASE
		val sdkVersion = Build.VERSION.SDK_INT
		val devicenName = "App v2.0.8(76) Android V.$sdkVersion($version)"

		if (Helper.checkPlayServices(context)) {
			FirebaseMessaging.getInstance().token.addOnCompleteListener {
				try {
					subscribeNotification(devicenName, it.result.toString(), profileData)
				}catch (e: Exception){
					val params = Bundle()
					params.putBoolean("success",false)
					params.putString("reason", "FCM_INSTANCE_ID_ERROR ${e.localizedMessage}")
					firebaseAnalytics.logEvent("push_subscribed", params)
					subscribeNotification(devicenName, profileData.deviceToken, profileData)
				}
			}
		}else{
			val params = Bundle()
			params.putBoolean("success",false)
			params.putString("reason", "PLAY_SERVICE_NOT_FOUND No valid Google Play Services APK found.")
			firebaseAnalytics.logEvent("push_subscribed", params)
			subscribeNotification(devicenName, profileData.deviceToken, profileData)
		}
	}

	private fun subscribeNotification(
		devicenName: String,
		token: String?,
		profile: ProfileData
	) {
		// A null token falls back to profile.deviceToken. If that is also null, a generic error is
		// emitted and neither the push step nor the SIP step runs, so deviceToken is non-null from
		// here on.
		var deviceToken = token
		if(deviceToken == null){
			deviceToken = profile.deviceToken ?: run {
				loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
				return
			}
		}

		val subscribeNotification = loginProfileRepository
			.subscribe(
				"${domain}subscribe",
				profile.userId,
				"FCM",
				profile.sipUser,
				devicenName,
				deviceToken!!,
				"YOUR_APP_ID"
			).subscribeOn(async.io())
			.observeOn(async.mainThread())

		compositeDisposable.add(subscribeNotification.subscribe(
			{
				if (it != null) {
					// Only "0" moves on to SIP registration, and DOMAIN is saved only on this
					// path. Any other code is logged as the failure reason, and the server's
					// message is shown.
					if (it.responseCode == "0") {
						val params = Bundle()
						params.putBoolean("success",true)
						firebaseAnalytics.logEvent("push_subscribed", params)
						createProxyConfig(profile)
						pHelper.putString("DOMAIN",domain)

					} else {
						val params = Bundle()
						params.putBoolean("success",false)
						params.putString("reason", it.responseCode)
						firebaseAnalytics.logEvent("push_subscribed", params)
						loginSubject.onNext(LoginError(it.responseMessage))
					}
				}
			},
			{
				if (it is IOException) {
					loginSubject.onNext(LoginError(errorRes = R.string.no_internet_connection))
				} else if (it is retrofit2.HttpException) {
					val params = Bundle()
					params.putBoolean("success",false)
					// Unlike the login steps, the reason here combines the status code and the
					// HTTP message, e.g. "404 Not Found".
					params.putString("reason", "${it.code()} ${it.message()}")
					firebaseAnalytics.logEvent("push_subscribed", params)
					when(it.code()){
						500 -> loginSubject.onNext(
							LoginError(
								errorRes = R.string.server_error_500
							)
						)
						404 -> loginSubject.onNext(
							LoginError(errorRes = R.string.server_error_404)
						)
						else -> loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
					}
				} else {
					loginSubject.onNext(LoginError(errorRes = R.string.server_error_others))
				}
			}
		))
	}

	private fun createProxyConfig(profileData: ProfileData) {
		loginSubject.onNext(LoginLoading(R.string.logging_in_sip_server))

		// The listener is removed before it is added, so repeated logins never attach it twice.
		// Attaching it twice would emit every registration result twice.
		EkoCallApp.coreContext.core.removeListener(coreListener)
		EkoCallApp.coreContext.core.addListener(coreListener)
		// Arguments are username sipUser, user id sipAuthenticationName, the SIP password, no ha1
		// and no realm, domain sipServer, and the MD5 algorithm.
		val authInfo = Factory.instance().createAuthInfo(
			profileData.sipUser,
			profileData.sipAuthenticationName,
			profileData.sipPassword,
			null,
			null,
			profileData.sipServer,
			"MD5"
		)
		val accountParams = EkoCallApp.coreContext.core.createAccountParams()
		// Both identity and server address are "sip:<sipUser>@<sipServer>". The identity gets
		// shortNumber as its display name, and the server address is switched to TLS. If
		// createAddress returns null, that null is assigned as it is.
		val identity = Factory.instance().createAddress(
			"sip:" + profileData.sipUser + "@" + profileData.sipServer
		)

		if (identity != null) {
			identity.displayName = profileData.shortNumber
		}

		accountParams.identityAddress = identity
		val address = Factory.instance().createAddress(
			"sip:" + profileData.sipUser + "@" + profileData.sipServer
		)
		if (address != null){
			address.transport = org.linphone.core.TransportType.Tls!!
		}

		accountParams.serverAddress = address
		// With registration enabled, the result reaches coreListener, which emits success or
		// failure.
		accountParams.registerEnabled = true
		val account =  EkoCallApp.coreContext.core.createAccount(accountParams)

		// Saves "tls" as the chosen transport, matching the transport set on the server address.
		pHelper.putString(
			"CHOSEN_TRANSPORT",
			"tls"
		)
		// The auth info is added before the account, so the credentials are already in the core
		// when the account registers.
		EkoCallApp.coreContext.core.addAuthInfo(authInfo)
		EkoCallApp.coreContext.core.addAccount(account)
		EkoCallApp.coreContext.core.defaultAccount = account

		EkoCallApp.coreContext.core.start()

		org.linphone.core.tools.Log.i("[Assistant] [Generic Login] Proxy config created")
		// Outside the default domain, keep the service alive in the foreground
		if (domain != EkoCallApp.corePreferences.defaultDomain) {
			org.linphone.core.tools.Log.i(
				"[Assistant] [Generic Login] Background mode with foreground service automatically enabled"
			)
			EkoCallApp.corePreferences.keepServiceAlive = true
			EkoCallApp.coreContext.notificationsManager.startForeground()
		}
	}

	/**
	 * Only a changed language is saved, and it emits LanguageSetting followed by
	 * UpdateLanguageSetting. Choosing the current language emits nothing.
	 */
	fun saveLanguageSetting(chosenLanguage: String) {
		if (chosenLanguage != pHelper.getLanguage("CHOSEN_LANGUAGE")) {
			pHelper.putString(
				"CHOSEN_LANGUAGE",
				chosenLanguage
			)
			loginSubject.onNext(LanguageSetting(chosenLanguage))
			loginSubject.onNext(UpdateLanguageSetting)
		}
	}

	override fun onCleared() {
		super.onCleared()

		// Disposes pending requests and removes the core listener, so no state is emitted after the
		// ViewModel is cleared.
		compositeDisposable.clear()
		EkoCallApp.coreContext.core.removeListener(coreListener)
	}

}
