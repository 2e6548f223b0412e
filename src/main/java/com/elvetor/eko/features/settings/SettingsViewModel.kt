/*
 * Drives the settings screen by reading and writing preferences, pushing ringing and vibration
 * options to the Linphone core, and running the logout flow. Every result reaches the screen as a
 * SettingsState on settingsSubject. Every Rx subscription goes into one CompositeDisposable, which
 * is disposed when the view model is cleared. Logout calls the logout endpoint and then the
 * unsubscribe endpoint. On a success code it tears down the SIP account and wipes preferences
 * except the language. The account listener finishes removing a registered account once it reports
 * Cleared.
 */
package com.elvetor.eko.features.settings

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.database.ContactDatabase
import com.elvetor.eko.data.repository.LoginProfileRepository
import com.elvetor.eko.domain.repository.RingtoneRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.IOException

import javax.inject.Inject

import org.linphone.core.Account
import org.linphone.core.AccountListenerStub
import org.linphone.core.RegistrationState
import org.linphone.core.tools.Log

import retrofit2.HttpException

class SettingsViewModel @Inject constructor(
    val pHelper: PreferenceHelper,
    val async: Async,
    val loginProfileRepository: LoginProfileRepository,
    val database: ContactDatabase,
    val ringtoneRepository: RingtoneRepository,
    val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * A PublishSubject replays nothing, so the screen must subscribe before calling getSetting or
     * a save method, or it misses those states.
     */
    val settingsSubject: PublishSubject<SettingsState> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Emits the five stored settings in a fixed order: class of service, language, vibration,
     * sound, ringtone.
     */
    fun getSetting() {
        // Single.just wraps the helper already in hand, so the preference reads below run in the
        // success callback, on the main thread.
        val settingsSingle = Single.just(pHelper)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())

        compositeDisposable.add(
            settingsSingle.subscribe(
                {
                    settingsSubject.onNext(
                        ClassOfServiceSetting(
                            it.getString(
                                "USER_CLASS_OF_SERVICE"
                            )
                        )
                    )
                    settingsSubject.onNext(
                        LanguageSetting(
                            it.getLanguage(
                                "CHOSEN_LANGUAGE"
                            )
                        )
                    )
                    settingsSubject.onNext(
                        VibrationSetting(
                            it.getBoolean(
                                "IS_VIBRATION_ENABLED"
                            )
                        )
                    )
                    settingsSubject.onNext(
                        SoundSetting(
                            it.getBoolean(
                                "IS_SOUND_ENABLED"
                            )
                        )
                    )
                    settingsSubject.onNext(
                        RingtoneSetting(
                            it.getString(
                                "DEFAULT_RINGTONE"
                            )
                        )
                    )
                },
                {

                }
            )
        )
    }

    /**
     * Stores the sound flag, then mirrors it on the core. On enables early-media ringing, native
     * ringing and the used ringtone file; off clears the ring file and native ringing.
     */
    fun saveSoundSetting(isOn: Boolean) {
        pHelper.putBoolean("IS_SOUND_ENABLED", isOn)
        EkoCallApp.coreContext.core.setRingDuringIncomingEarlyMedia(isOn)
        if (isOn) {
            // The ringtone lookup is asynchronous, so native ringing is enabled below before
            // setRing gets the path. A failed lookup leaves the ring file unchanged.
            val usedRingtoneSingle = ringtoneRepository.getUsedRingtone()
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
            compositeDisposable.add(
                usedRingtoneSingle.subscribe(
                    {
                        EkoCallApp.coreContext.core.setRing(it.path)
                    },
                    {

                    }
                )
            )
            EkoCallApp.coreContext.core.isNativeRingingEnabled = true
        } else {
            EkoCallApp.coreContext.core.setRing(null)
            EkoCallApp.coreContext.core.isNativeRingingEnabled = false
        }
    }

    fun saveVibrationSetting(isOn: Boolean) {
        pHelper.putBoolean("IS_VIBRATION_ENABLED", isOn)
        EkoCallApp.coreContext.core.isVibrationOnIncomingCallEnabled = isOn
    }

    /**
     * Choosing the language already stored does nothing, so no state is emitted for it.
     */
    fun saveLanguageSetting(chosenLanguage: String) {
        if (chosenLanguage != pHelper.getLanguage("CHOSEN_LANGUAGE")) {
            pHelper.putString("CHOSEN_LANGUAGE", chosenLanguage)
            // The new value goes out first as LanguageSetting and then as UpdateLanguageSetting,
            // always in that order.
            settingsSubject.onNext(LanguageSetting(chosenLanguage))
            settingsSubject.onNext(UpdateLanguageSetting(chosenLanguage))
        }
    }

    /**
     * Shows a loading state, then calls unsubscribe only after logout emits. The response
     * inspected below comes from unsubscribe, because flatMap replaces logout's result.
     */
    fun logout() {
        settingsSubject.onNext(Loading("Logging out"))
        val logoutObservable = loginProfileRepository.logout(
            pHelper.getString("DOMAIN") + "logout",
            "YOUR_APP_ID",
            "YOUR_APP_SECRET",
            "en",
            pHelper.getString("USER_ID")
        ).flatMap {
            // DOMAIN is concatenated directly, so it must already end with its path separator.
            loginProfileRepository.unsubscribe(
                pHelper.getString("DOMAIN") + "unsubscribe",
                pHelper.getString("USER_ID"),
                pHelper.getString("USER_SIP")
            )
        }
            .subscribeOn(async.io())
            .observeOn(async.mainThread())

        compositeDisposable.add(
            logoutObservable.subscribe(
                {
                    // Codes 300 and 0 are both success. Each logs an analytics event with success
                    // true, emits LogoutSuccessful, tears down the account, then wipes
                    // preferences.
                    when (it.responseCode) {
                        "300" -> {
                            val param = Bundle()
                            param.putBoolean("success", true)
                            firebaseAnalytics.logEvent("push_unsubscribed", param)

                            settingsSubject.onNext(LogoutSuccessful(it.responseMessage))
                            findAccountToLogout()
                            // Preferences are cleared only on these two codes; any other code
                            // keeps the stored data.
                            pHelper.clearExceptLanguage()
                        }
                        "0" -> {
                            val param = Bundle()
                            param.putBoolean("success", true)
                            firebaseAnalytics.logEvent("push_unsubscribed", param)

                            settingsSubject.onNext(LogoutSuccessful(it.responseMessage))
                            findAccountToLogout()
                            pHelper.clearExceptLanguage()
                        }
                        else -> {
                            // Other codes are logged with the code as the reason. They emit the
                            // server message with id 0, while the exception paths pass a null
                            // message and a string resource id.
                            val param = Bundle()
                            param.putBoolean("success", false)
                            param.putString("reason", it.responseCode)
                            firebaseAnalytics.logEvent("push_unsubscribed", param)

                            settingsSubject.onNext(LogoutError(it.responseMessage, 0))
                        }
                    }
                },
                {
                    // A network IOException maps to the no-connection string without an analytics
                    // event. A throwable that is neither this nor an HTTP error gets the generic
                    // server error string.
                    if (it is IOException) {
                        settingsSubject.onNext(
                            LogoutError(
                                null,
                                R.string.no_internet_connection
                            )
                        )
                    } else if (it is HttpException) {
                        // The logged reason joins the status code and message with a space. Status
                        // 404 and 500 get their own strings; any other status, such as 503, gets
                        // the generic one.
                        val param = Bundle()
                        param.putBoolean("success", false)
                        param.putString(
                            "reason",
                            "${it.code()} ${it.message()}"
                        )
                        firebaseAnalytics.logEvent("push_unsubscribed", param)

                        val stringId = when (it.code()) {
                            404 -> R.string.server_error_404
                            500 -> R.string.server_error_500
                            else -> R.string.server_error_others
                        }
                        settingsSubject.onNext(LogoutError(null, stringId))
                    } else
                        settingsSubject.onNext(LogoutError(null, R.string.server_error_others))
                }
            )
        )
    }

    private fun clearDatabase() {
        val clearDatabaseSingle = Single.just(database)
            .map {
                it.clearAllTables()
            }
            .subscribeOn(async.io())
        compositeDisposable.add(
            clearDatabaseSingle.subscribe(
                {
                },
                {
                }
            )
        )
    }

    /**
     * Moves the default to another account, disables registration on the old default and stops the
     * foreground service. An unregistered account is deleted at once, while a registered one waits
     * for the listener.
     */
    private fun findAccountToLogout() {
        val coreContext = EkoCallApp.coreContext
        val account = coreContext.core.defaultAccount
        // Only an account whose registration is Ok must be unregistered first; a null account
        // yields false.
        var unregister = account?.state == RegistrationState.Ok

        // The first account in accountList that differs from the old default becomes the new
        // default; if there was no default, that is the first account.
        if (coreContext.core.defaultAccount == account) {
            Log.i("[Account Settings] Account was default, let's look for a replacement")
            for (otherAccount in coreContext.core.accountList) {
                if (account != otherAccount) {
                    coreContext.core.defaultAccount = otherAccount
                    Log.i("[Account Settings] New default account is $otherAccount")
                    break
                }
            }
        }
        // Params are edited on a clone and assigned back through the account's setter. A null
        // account or null params skips the rest.
        val params = account?.params?.clone()

        if (account != null && params != null) {
            // The listener is attached before registration is disabled, so the Cleared state that
            // follows is not missed.
            account.addListener(listener)
            params.registerEnabled = false
            account.params = params

            EkoCallApp.corePreferences.keepServiceAlive = false
            coreContext.stopForeground()

            // A registered account is removed by the listener once its registration is cleared
            if (!unregister) {
                Log.w(
                    "[Account Settings] Account isn't registered, don't unregister before removing it"
                )
                deleteAccount(account)
                return
            }
        }
    }

    /**
     * Removes the listener first so later registration changes don't call back in, then deletes
     * this account's own auth info.
     */
    private fun deleteAccount(account: Account) {
        account.removeListener(listener)
        val coreContext = EkoCallApp.coreContext
        val core = coreContext.core
        val authInfo = account.findAuthInfo()
        if (authInfo != null) {
            Log.i("[Account Settings] Found auth info $authInfo, removing it.")
            core.removeAuthInfo(authInfo)
        } else {
            Log.w("[Account Settings] Couldn't find matching auth info...")
        }

        // Beyond this one account, every proxy config, auth entry and account on the core is
        // cleared, and refreshRegisters then applies the emptied state.
        coreContext.core.defaultProxyConfig = null
        coreContext.core.clearAllAuthInfo()
        coreContext.core.clearProxyConfig()
        coreContext.core.removeAccount(account)
        coreContext.core.clearAccounts()

        coreContext.core.refreshRegisters()
    }

    /**
     * Deletes the account it is attached to once its registration reaches Cleared.
     */
    val listener = object : AccountListenerStub() {
        override fun onRegistrationStateChanged(
            account: Account,
            state: RegistrationState,
            message: String
        ) {
            // Other states, failures included, are ignored, so an account that never reaches
            // Cleared is not deleted.
            if (state == RegistrationState.Cleared) {
                Log.i("[Account Settings] Account to remove registration is now cleared")

                deleteAccount(account)
            }
        }
    }

    /**
     * Disposing here stops pending settings, ringtone and logout callbacks from emitting after the
     * view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
