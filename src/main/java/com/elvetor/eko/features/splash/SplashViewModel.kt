/*
 * Runs the splash-screen login check: getUserProfile fetches the stored user's profile, and a
 * valid profile leads to registering the Firebase messaging token with the server before the
 * screen is told to continue. Each outcome is pushed to splashSubject as LoginCheckSuccess, Logout
 * or NetworkError. The screen must subscribe before calling getUserProfile, since a PublishSubject
 * does not replay earlier events. findAccountToLogout separately clears preferences and
 * unregisters the current linphone default account.
 */
package com.elvetor.eko.features.splash

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.app.EkoCallApp.Companion.corePreferences
import com.elvetor.eko.data.remote.model.profile.ProfileData
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.Helper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.linphone.core.Account
import org.linphone.core.RegistrationState
import org.linphone.core.tools.Log

@SuppressLint("CheckResult")
class SplashViewModel @Inject constructor(
    val loginProfileRepository: LoginProfileRepository,
    val pHelper: PreferenceHelper,
    val async: Async,
    val firebaseAnalytics: FirebaseAnalytics,
    @ApplicationContext val context: Context
) : ViewModel() {

    val splashSubject: PublishSubject<SplashState> = PublishSubject.create<SplashState>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * The URL is the DOMAIN preference joined directly with the path, so the stored DOMAIN must
     * already end where the path begins; user id, device token and company id also come from
     * preferences.
     */
    fun getUserProfile() {
        compositeDisposable.add(
            loginProfileRepository.getProfile(pHelper.getString("DOMAIN") + "get_userprofile", "YOUR_APP_ID", "YOUR_APP_SECRET", pHelper.getString("USER_ID"), "en", pHelper.getString("USER_DEVICE_TOKEN"), pHelper.getString("USER_COMPANY_ID"))
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    // Only a response code of "0" with a non-empty device token counts as logged
                    // in; any other response, including success without a token, becomes Logout
                    // carrying the server message.
                    if(it.responseCode == "0" && !it.deviceToken.isNullOrEmpty())
                        subscribe(it)
                    else
                        splashSubject.onNext(Logout(it.responseMessage))
                }, {
                    // A failure of the request itself, such as a lost connection, becomes
                    // NetworkError with no retry.
                    splashSubject.onNext(NetworkError)
                })
        )
    }

    private fun subscribe(profileData: ProfileData) {
        // Built from the running device, e.g. SDK_INT 33 and RELEASE "13" give "App v2.0.8(76)
        // Android V.33(13)".
        val user_agent =
            "App v2.0.8(76) Android V." + Build.VERSION.SDK_INT + "(" + Build.VERSION.RELEASE + ")"
        // Without Play Services no FCM token can be fetched, so the push step is skipped, the
        // failure is logged to analytics and login still succeeds.
        if (Helper.checkPlayServices(context)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                try {
                    // Reading result throws when the token task failed, and the catch turns that
                    // into a logged failure plus LoginCheckSuccess, so the splash never waits on
                    // FCM.
                    subscribeNotification(user_agent, it.result.toString(), profileData)
                } catch (e: Exception) {
                    firebaseAnalytics.logEvent(
                        "push_subscribed",
                        Bundle().apply {
                            putBoolean("success", false)
                            putString("reason", "FCM_INSTANCE_ID_ERROR ${e.localizedMessage}")
                        }
                    )
                    splashSubject.onNext(LoginCheckSuccess)
                } 
            }
        } else {
            firebaseAnalytics.logEvent(
                "push_subscribed",
                Bundle().apply {
                    putBoolean("success", false)
                    putString("reason", "PLAY_SERVICE_NOT_FOUND No valid Google Play Services APK found.")
                }
            )
            splashSubject.onNext(LoginCheckSuccess)
        }
    }


    private fun subscribeNotification(user_agent: String, token: String?, profileData: ProfileData) {
        compositeDisposable.add(
            loginProfileRepository.subscribe(pHelper.getString("DOMAIN") + "subscribe", profileData.userId, "FCM", profileData.sipUser, user_agent, token ?: profileData.deviceToken!!, "YOUR_APP_ID")
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    // The server's answer only changes what is logged: a code other than "0" is
                    // recorded as the failure reason, yet the flow still reports
                    // LoginCheckSuccess.
                    if (it.responseCode == "0") {
                        firebaseAnalytics.logEvent(
                            "push_subscribed",
                            Bundle().apply {
                                putBoolean("success", true)
                            }
                        )
                    } else {
                        firebaseAnalytics.logEvent(
                            "push_subscribed",
                            Bundle().apply {
                                putBoolean("success", false)
                                putString("reason", it.responseCode)
                            }
                        )
                    }
                    splashSubject.onNext(LoginCheckSuccess)
                }, {
                    splashSubject.onNext(NetworkError)
                })
        )
    }

    /**
     * Clears every preference except the language, moves the default to another account and turns
     * off registration of the old one; nothing is emitted to splashSubject.
     */
    fun findAccountToLogout() {
        pHelper.clearExceptLanguage()
        val account = coreContext.core.defaultAccount!!
        // True only while the account is registered; a registered account is unregistered here but
        // not removed.
        val isDefaultAccount  = account.state == RegistrationState.Ok
        if (coreContext.core.defaultAccount == account) {
            Log.i("[Account Settings] Account was default, let's look for a replacement")
            // Picks the first other account in accountList; with only one account the default
            // stays unchanged.
            for (a in coreContext.core.accountList) {
                if (account != a) {
                    coreContext.core.defaultAccount = a
                    Log.i("[Account Settings] New default account is $a")
                    break
                }
            }
        }

        val params = account.params
        val clonedParams = params.clone()

        clonedParams.isRegisterEnabled = false
        account.params = clonedParams

        corePreferences.keepServiceAlive = false
        coreContext.stopForeground()

        // An unregistered account can be removed right away
        if (!isDefaultAccount) {
            Log.w("[Account Settings] Account isn't registered, don't unregister before removing it")
            deleteAccount(account)
        }
    }
    private fun deleteAccount(account: Account) {
        // Auth info is removed before the account; a missing entry is only logged and the account
        // is still removed.
        val authInfo = account.findAuthInfo()
        if (authInfo != null) {
            Log.i("[Account Settings] Found auth info $authInfo, removing it.")
            coreContext.core.removeAuthInfo(authInfo)
        } else {
            Log.w("[Account Settings] Couldn't find matching auth info...")
        }
        coreContext.core.removeAccount(account)
    }
    override fun onCleared() {
        super.onCleared()
        // Cancels any profile or subscription request still running, so no event reaches
        // splashSubject after the ViewModel is gone.
        compositeDisposable.dispose()
    }
}
