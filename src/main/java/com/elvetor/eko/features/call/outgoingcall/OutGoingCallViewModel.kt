/*
 * Tracks the first outgoing call in the Linphone core and publishes its progress as
 * OutGoingCallState events on outGoingSubject. At construction it picks the first call that is
 * initiating, in progress or ringing, records its remote address and attaches a call listener. It
 * then looks up the callee's contact name and, after a short delay, emits the initial pause and
 * transfer events. The listener turns state changes of the tracked call into paused, ended or
 * connected events. startCall redials the recorded address and moves the listener to the new call,
 * and onCleared detaches it and disposes all subscriptions.
 */
package com.elvetor.eko.features.call.outgoingcall

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.util.LinphoneUtils
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.Call.State
import org.linphone.core.CallListenerStub

class OutGoingCallViewModel @Inject constructor(
    val callLogRepository: CallLogRepository,
    val contactRepository: ContactRepository,
    val async: Async,
    val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {
    /**
     * The call being tracked. The listener ignores every other call, and startCall replaces this
     * value.
     */
    var call: Call? = null

    /**
     * Holds the subscriptions made during init; onCleared disposes them.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so a subscriber only sees events emitted after it
     * subscribes.
     */
    val outGoingSubject = PublishSubject.create<OutGoingCallState>()
    /**
     * Set only as a side effect of findOutgoingCall, so it stays null when no outgoing call was
     * found.
     */
    private var address: Address? = null

    private val listener: CallListenerStub = object : CallListenerStub() {
        override fun onStateChanged(call: Call, state: State, message: String) {
            // Compares by reference, so callbacks for any call other than the one currently
            // tracked are dropped.
            if (call != this@OutGoingCallViewModel.call) return
            // Every state change first emits a pause flag: true for Paused or PausedByRemote,
            // false otherwise, including End and Released.
            if (state == State.Paused || state == State.PausedByRemote) {
                outGoingSubject.onNext(OutGoingCallPaused(true))
            } else {
                outGoingSubject.onNext(OutGoingCallPaused(false))
            }
            if (state == State.End || state == State.Released) {
                // Only protocol codes in this list produce a reason event. For example, 486 emits
                // OutGoingCallEndedReason(486), while 200 falls through to a plain
                // OutGoingCallEnded.
                val endingErrors = listOf(408, 404, 450, 451, 452, 453, 454, 455, 456, 480, 486, 500, 501, 502, 503)
                if (endingErrors.contains(call.errorInfo.protocolCode)) {
                    outGoingSubject.onNext(OutGoingCallEndedReason(call.errorInfo.protocolCode))
                } else {
                    outGoingSubject.onNext(OutGoingCallEnded)
                }
            } else if (call.state === State.Connected) {
                outGoingSubject.onNext(OutGoingCallConnected)
            } else if (call.state === State.StreamsRunning) {
            }
        }
    }

    init {
        // Also records the call's remote address for a later startCall.
        call = findOutgoingCall()

        if (call == null) {
            // No outgoing call exists, so ended is reported. The 100 ms delay lets the view
            // subscribe first, because the subject would drop an earlier event, and by default the
            // value arrives on RxJava's computation scheduler.
            compositeDisposable.add(
                Single.just(OutGoingCallEnded).delay(100, TimeUnit.MILLISECONDS).subscribe(
                    {
                        outGoingSubject.onNext(it)
                    },
                    {

                    }
                )
            )
        } else {
            // a transferred call no longer offers the decline action
            call?.transfererCall?.let { transferCall ->
                compositeDisposable.add(
                    Single.just(transferCall).delay(100, TimeUnit.MILLISECONDS).subscribe(
                        {
                            // Emitted only when the call has a transferer call.
                            outGoingSubject.onNext(RemoveDeclineCall)
                        },
                        {

                        }
                    )
                )
            }
            // The listener is attached only when a call was found; destroy detaches it.
            call?.addListener(listener)

            // await getCalleeName
            compositeDisposable.add(
                Observable.just(LinphoneUtils.getDisplayName(call!!.remoteAddress))
                    .flatMap {
                        // Looks up contacts by the display name of the remote address on the io
                        // scheduler and delivers the result on the main thread.
                        contactRepository.getContactByNumber(it)
                    }
                    .subscribeOn(async.io())
                    .observeOn(async.mainThread())
                    .subscribe(
                        { contacts ->
                            if (contacts.isEmpty()) {
                                // With no match, the display name is shown and the first and last
                                // names are null.
                                outGoingSubject.onNext(CalleeName(LinphoneUtils.getDisplayName(call!!.remoteAddress), null, null))
                            } else {
                                // Only the first match is used; the shown name is first and last
                                // name joined by a space.
                                outGoingSubject.onNext(CalleeName("${contacts[0].firstName} ${contacts[0].lastName}", contacts[0].firstName, contacts[0].lastName))
                            }
                        },
                        {
                            // On a lookup error, falls back to the display name if a call is still
                            // tracked.
                            call?.let { c ->
                                outGoingSubject.onNext(CalleeName(LinphoneUtils.getDisplayName(c.remoteAddress), null, null))
                            }
                        }
                    )
            )

            // check pause status
            val paused = call!!.state == State.Paused
            // The initial flag counts only a local Paused state, not PausedByRemote, and is
            // delayed for the same subscription reason.
            compositeDisposable.add(
                Single.just(OutGoingCallPaused(paused)).delay(100, TimeUnit.MILLISECONDS).subscribe(
                    {
                        outGoingSubject.onNext(it)
                    },
                    {

                    }
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is detached before disposal, so the core no longer calls into this view
        // model.
        destroy()
        compositeDisposable.dispose()
    }

    private fun destroy() {
        call?.removeListener(listener)
    }

    fun startCall() {
        // Does nothing if no outgoing call was found at construction.
        address?.let {
            coreContext.startCall(it)
            call?.removeListener(listener)
            // Overwrites address too. If no new outgoing call is found, call becomes null and no
            // listener is attached.
            call = findOutgoingCall()
            call?.addListener(listener)
        }
    }

    fun terminateCall() {
        // The event is logged even when no call is tracked.
        firebaseAnalytics.logEvent("call_canceled", Bundle())
        call?.let {

            coreContext.terminateCall(it)
        }
    }

    private fun findOutgoingCall(): Call? {
        // Returns the first match in the core's call order; any later outgoing calls are ignored.
        for (_call in coreContext.core.calls) {
            if (_call.state === State.OutgoingInit || _call.state === State.OutgoingProgress || _call.state == State.OutgoingRinging) {
                address = _call.remoteAddress
                return _call
            }
        }
        return null
    }
}
