/*
 * Picks the call ringing in, publishes its caller's name and whether another call runs, and
 * answers or declines that call. A CallListenerStub on the call reports connect and end. The name
 * is looked up in the contact repository on the io scheduler. inComingSubject does not replay, so
 * the first events are held back until the screen can have subscribed. onCleared removes the
 * listener and disposes pending work.
 */
package com.elvetor.eko.features.call.incomingcall

import androidx.lifecycle.ViewModel

import com.elvetor.eko.app.EkoCallApp.Companion.coreContext
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.call.outgoingcall.CalleeName
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallConnected
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallEnded
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallState
import com.elvetor.eko.features.call.outgoingcall.PausedByCall
import com.elvetor.eko.util.LinphoneUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.linphone.core.Call
import org.linphone.core.Call.State
import org.linphone.core.CallListenerStub

/**
 * The ringing incoming call: its caller's name, and answering or declining it, also while another
 * call runs. Events go out on inComingSubject as OutGoingCallState values.
 */
class InComingCallViewModel @Inject constructor(
    val callLogRepository: CallLogRepository,
    val contactRepository: ContactRepository,
    val async: Async
) : ViewModel() {
    /**
     * Set in init to the first ringing call or left null; when null, the actions below do nothing.
     */
    var call: Call? = null

    val compositeDisposable = CompositeDisposable()
    val inComingSubject = PublishSubject.create<OutGoingCallState>()

    private val listener: CallListenerStub = object : CallListenerStub() {
        override fun onStateChanged(call: Call, state: State, message: String) {
            // Only connected, ended and error reach the screen; ringing, paused and other states
            // are ignored.
            when (state) {
                // Answered, here or from the notification: the ongoing call screen takes over.
                State.Connected -> inComingSubject.onNext(OutGoingCallConnected)
                // Declined, missed or ended by the caller.
                State.End, State.Error -> inComingSubject.onNext(OutGoingCallEnded)
                else -> {}
            }
        }
    }

    init {
        call = findIncomingCall()

        if (call == null) {
            // Posted late enough for the screen to be subscribed.
            compositeDisposable.add(
                Single.just(OutGoingCallEnded).delay(100, TimeUnit.MILLISECONDS).subscribe({
                    inComingSubject.onNext(it)
                }, {})
            )
        } else {
            // The listener is on this call only, so other calls' states never reach
            // inComingSubject through it.
            call?.addListener(listener)

            // The remote address's display name is looked up as a number. The repository's result
            // list is flattened in, with the work on the io scheduler and the result delivered on
            // the main thread.
            compositeDisposable.add(
                Observable.just(LinphoneUtils.getDisplayName(call!!.remoteAddress))
                    .flatMap {
                        contactRepository.getContactByNumber(it)
                    }
                    .subscribeOn(async.io())
                    .observeOn(async.mainThread())
                    .subscribe({ contacts ->
                        if (contacts.isEmpty()) {
                            inComingSubject.onNext(CalleeName(LinphoneUtils.getDisplayName(call!!.remoteAddress), null, null))
                        } else {
                            // A match shows the first contact's first and last name joined by a
                            // space, with both parts kept for the initials.
                            inComingSubject.onNext(CalleeName("${contacts[0].firstName} ${contacts[0].lastName}", contacts[0].firstName, contacts[0].lastName))
                        }
                    }, {
                        // A lookup error still gives the screen the raw display name, as when
                        // nothing matches.
                        inComingSubject.onNext(CalleeName(LinphoneUtils.getDisplayName(call!!.remoteAddress), null, null))
                    })
            )

            // Another call runs: answering this one has to hold or end it.
            otherCalls().firstOrNull()?.let { other ->
                compositeDisposable.add(
                    Single.just(LinphoneUtils.getDisplayName(other.remoteAddress))
                        .delay(100, TimeUnit.MILLISECONDS)
                        .observeOn(async.mainThread())
                        .subscribe({
                            inComingSubject.onNext(PausedByCall(it))
                        }, {})
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removed before disposing, so a later state change of the call no longer posts to the
        // subject.
        call?.removeListener(listener)
        compositeDisposable.dispose()
    }

    fun acceptCall() {
        call?.accept()
    }

    fun declineCall() {
        call?.let {
            coreContext.terminateCall(it)
        }
    }

    /**
     * Holds the calls that run, then answers.
     */
    fun holdAndAcceptCall() {
        otherCalls().forEach {
            // Only connected or streaming calls are paused; a call already paused or still ringing
            // out is left as it is before answering.
            if (it.state == State.Connected || it.state == State.StreamsRunning) it.pause()
        }
        acceptCall()
    }

    /**
     * Ends the other calls, then answers.
     */
    fun endAndAcceptCall() {
        otherCalls().forEach {
            coreContext.terminateCall(it)
        }
        acceptCall()
    }

    /**
     * Every core call except this one and those ended, released or failed; for [this, A streaming,
     * B ended] it returns [A].
     */
    private fun otherCalls(): List<Call> =
        coreContext.core.calls.filter { it != call && it.state != State.End && it.state != State.Released && it.state != State.Error }

    /**
     * The first call ringing in; no intent extra names it.
     */
    private fun findIncomingCall(): Call? {
        // If two calls ring at once, only the first in the core's list is handled here.
        return coreContext.core.calls.firstOrNull {
            it.state == State.IncomingReceived || it.state == State.IncomingEarlyMedia
        }
    }
}
