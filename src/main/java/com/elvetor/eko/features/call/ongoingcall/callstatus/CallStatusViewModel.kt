/*
 * Watches the linphone core for the default account's registration state and the active call's
 * quality, and publishes both as CallStatusState values through a PublishSubject. A core listener
 * added in init and removed in onCleared drives the updates, and init also pushes the current
 * state once. Each value is mapped to string or drawable resource ids. Most updates go through a
 * Single delayed by 100 ms that emits on the main thread, and its disposable is kept until the
 * view model is cleared.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

import androidx.lifecycle.ViewModel
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.rx.Async
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.Account
import org.linphone.core.Call
import org.linphone.core.CallStats
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState

class CallStatusViewModel @Inject constructor(
    val async: Async
) : ViewModel() {

    val callStatusSubject: PublishSubject<CallStatusState> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Must be removed from the core in onCleared, or the core keeps calling into a cleared view
     * model.
     */
    private val listener: CoreListenerStub = object : CoreListenerStub() {
        override fun onCallStatsUpdated(core: Core, call: Call, callStats: CallStats) {
            updateCallQualityIcon()
        }

        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState,
            message: String
        ) {
            // Events from a non-default account are published only when the core's account list is
            // empty, and that path emits at once on the listener's thread without the delay.
            if (account == core.defaultAccount) {
                updateDefaultAccountRegistrationStatus(state)
            } else if (core.accountList.isEmpty()) {
                callStatusSubject.onNext(
                    CallRegistrationState(
                        getStatusIconText(state),
                        getStatusIconResource(state)
                    )
                )
            }
        }
    }

    init {
        val core = EkoCallApp.coreContext.core
        core.addListener(listener)
        // With no default account this reports None, which maps to not_connected and
        // led_not_registered.
        updateDefaultAccountRegistrationStatus(core.defaultAccount?.state ?: RegistrationState.None)
        updateCallQualityIcon()
    }

    override fun onCleared() {
        super.onCleared()
        val core = EkoCallApp.coreContext.core
        core.removeListener(listener)
        compositeDisposable.dispose()
    }

    private fun updateCallQualityIcon() {
        try {
            // Prefers the current call and falls back to the first call in the list; with no call
            // at all nothing is emitted.
            val call = EkoCallApp.coreContext.core.currentCall ?: EkoCallApp.coreContext.core.calls.firstOrNull()
            call?.let {
                val quality = it.currentQuality
                // Checked from the top down, so a quality of 3.7 fails the check against 4, passes
                // the check against 3 and gives indicator 3, while 0.5 gives indicator 0.
                val icon = when {
                    quality >= 4 -> R.drawable.call_quality_indicator_4
                    quality >= 3 -> R.drawable.call_quality_indicator_3
                    quality >= 2 -> R.drawable.call_quality_indicator_2
                    quality >= 1 -> R.drawable.call_quality_indicator_1
                    else -> R.drawable.call_quality_indicator_0
                }
                Single.just(icon)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(async.io())
                    .observeOn(async.mainThread())
                    .subscribe({
                        callStatusSubject.onNext(
                            StatusIcon(icon)
                        )
                    }) {}.also {
                        compositeDisposable.add(it)
                    }
            }
        } catch (ise: Exception) {
            // Failures while reading the call quality are ignored
        }
    }

    /**
     * Public, so callers can push a state directly; it reaches subscribers only after the 100 ms
     * delay and on the main thread.
     */
    fun updateDefaultAccountRegistrationStatus(state: RegistrationState) {
        Single.just(state)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({ registrationState: RegistrationState ->
                callStatusSubject.onNext(
                    CallRegistrationState(
                        getStatusIconText(registrationState),
                        getStatusIconResource(registrationState)
                    )
                )
            }) {}.also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Ok, Progress and Failed get their own text, and every other state, None included, reads as
     * not connected.
     */
    private fun getStatusIconText(state: RegistrationState): Int {
        return when (state) {
            RegistrationState.Ok -> R.string.connected
            RegistrationState.Progress -> R.string.in_progress
            RegistrationState.Failed -> R.string.failed
            else -> R.string.not_connected
        }
    }

    /**
     * Follows the same cases as getStatusIconText, so the LED and the text always describe the
     * same state.
     */
    private fun getStatusIconResource(state: RegistrationState): Int {
        return when (state) {
            RegistrationState.Ok -> R.drawable.led_registered
            RegistrationState.Progress -> R.drawable.led_registration_in_progress
            RegistrationState.Failed -> R.drawable.led_error
            else -> R.drawable.led_not_registered
        }
    }
}
