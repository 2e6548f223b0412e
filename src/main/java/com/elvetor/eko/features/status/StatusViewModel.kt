package com.elvetor.eko.features.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.rx.Async
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.Account
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState

class StatusViewModel @Inject constructor(
    val async: Async
) : ViewModel() {
    /**
     * A BehaviorSubject replays the latest state, so a view created again while this view model
     * lives shows the current state at once. The startup state arrives 100 ms after construction.
     */
    val statusSubject = BehaviorSubject.create<StatusState>()

    private val statusDisposable = SerialDisposable()

    private val listener: CoreListenerStub = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState,
            message: String
        ) {
            // Only the default account drives the indicator. Events from other accounts are
            // dropped unless the account list is empty.
            if (account == core.defaultAccount) {
                updateDefaultAccountRegistrationStatus(state)
            } else if (core.accountList.isEmpty()) {
                // No accounts are configured, so report this account's state directly
                statusSubject.onNext(
                    RegistrationStatus(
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

        // With no default account, the indicator starts as "not connected".
        val state = core.defaultAccount?.state ?: RegistrationState.None
        updateDefaultAccountRegistrationStatus(state)
    }

    fun updateDefaultAccountRegistrationStatus(state: RegistrationState) {
        // A newer state replaces one still waiting out its delay, so the last state is the one shown.
        val single = Single.just(state)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())

        statusDisposable.set(
            single.subscribe(
                {
                    statusSubject.onNext(
                        RegistrationStatus(
                            getStatusIconText(it),
                            getStatusIconResource(it)
                        )
                    )
                },
                { })
        )
    }

    @StringRes
    private fun getStatusIconText(state: RegistrationState): Int {
        // Any state other than Ok, Progress or Failed, including None, shows as not connected.
        return when (state) {
            RegistrationState.Ok -> R.string.connected
            RegistrationState.Progress -> R.string.in_progress
            RegistrationState.Failed -> R.string.failed
            else -> R.string.not_connected
        }
    }

    @DrawableRes
    private fun getStatusIconResource(state: RegistrationState): Int {
        return when (state) {
            RegistrationState.Ok -> R.drawable.led_registered
            RegistrationState.Progress -> R.drawable.led_registration_in_progress
            RegistrationState.Failed -> R.drawable.led_error
            else -> R.drawable.led_not_registered
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an emission still waiting out its delay, so none arrives after
        // clearing.
        statusDisposable.dispose()
        EkoCallApp.coreContext.core.removeListener(listener)
    }

}
