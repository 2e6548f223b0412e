/*
 * Tracks the app's Linphone calls for the ongoing-call screen and reports each change as an
 * OutGoingCallState event on outGoingSubject, which the screen observes. updateLatest rebuilds the
 * call list from the core, attaches one CallListenerStub per settled call and emits the initial
 * names, hold flags and conference flags. Those listeners then keep the hold maps and conference
 * flags current as call states change. The hold, swap, merge, split, transfer and hang-up methods
 * act on the core and read callList, currentCall and the hold maps that updateLatest fills, so
 * updateLatest must run before them. Two conference listeners follow conference creation and
 * deletion, and onCleared releases listeners and subscriptions.
 */
package com.elvetor.eko.features.call.ongoingcall

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.ViewModel

import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatisticsData
import com.elvetor.eko.features.call.outgoingcall.CallName
import com.elvetor.eko.features.call.outgoingcall.CallName1
import com.elvetor.eko.features.call.outgoingcall.CallName2
import com.elvetor.eko.features.call.outgoingcall.CallName3
import com.elvetor.eko.features.call.outgoingcall.CallPausedResumedUpdate
import com.elvetor.eko.features.call.outgoingcall.CallStats
import com.elvetor.eko.features.call.outgoingcall.IsConferenceCall
import com.elvetor.eko.features.call.outgoingcall.IsParticipantConf
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallConnected
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallEnded
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallState
import com.elvetor.eko.features.call.outgoingcall.PausedByRemoteInitial
import com.elvetor.eko.features.call.outgoingcall.PausedByRemoteUpdate
import com.elvetor.eko.features.call.outgoingcall.ShowConferenceLeave
import com.elvetor.eko.features.call.outgoingcall.TransferCall
import com.elvetor.eko.features.call.outgoingcall.TransferCallError
import com.elvetor.eko.features.call.outgoingcall.TransferCallLoading
import com.elvetor.eko.features.call.outgoingcall.TransferCallSuccessful
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.CallListenerStub
import org.linphone.core.Conference
import org.linphone.core.ConferenceListenerStub
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * Dependencies are injected: async supplies the io and main-thread schedulers for the Single
 * chains, contactRepository resolves numbers in getCallName, pHelper stores the speaker flag reset
 * on hang-up, and firebaseAnalytics records hold toggles.
 */
class CallViewModel @Inject constructor(
    val async: Async,
    val contactRepository: ContactRepository,
    val pHelper: PreferenceHelper,
    val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Single stream of screen events. As a PublishSubject it delivers only events emitted after an
     * observer subscribes, so earlier events are not replayed.
     */
    val outGoingSubject = PublishSubject.create<OutGoingCallState>()
    /**
     * Maps each call to the listener updateLatest attached to it, so a later updateLatest or
     * destroy can detach exactly those listeners.
     */
    private val callHashMap = HashMap<Call, CallListenerStub>()
    /**
     * Per-call local hold flag, true once this side paused or is pausing the call. Entries exist
     * only for calls updateLatest has seen, and any other call looks up as null.
     */
    private val callPauseHashMap = HashMap<Call, Boolean>()
    /**
     * Per-call flag that is true while the remote side holds the call: set on PausedByRemote and
     * cleared on the next StreamsRunning.
     */
    private val callPauseByRemoteHashMap = HashMap<Call, Boolean>()
    /**
     * Collects every Rx subscription so onCleared can dispose them together.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Set when a transfer reaches Connected, so the Released event that follows with no calls left
     * does not emit OutGoingCallEnded. It is reset right after that Released event.
     */
    private var isTransferSuccessful: Boolean = false
    /**
     * Set while a transfer this screen started waits for its outcome. A transfer started from the
     * dial pad shows its outcome there, not here.
     */
    private var isTransferring: Boolean = false
    /**
     * True while the screen treats the calls as a merged conference. It decides whether hang-up
     * asks to leave the conference or ends the call, and doPauseResume does nothing while it is
     * set.
     */
    var isConference: Boolean = false
/**
 * Settled calls shown by the screen, read from the core when the ViewModel is created.
 * updateLatest and each Released call refilter it, while transferCall replaces it with the
 * unfiltered list.
 */
private var callList = EkoCallApp.coreContext.core.calls.toList()
/**
 * The call that the hold, swap and split actions act on. It is first assigned in updateLatest, so
 * reading it before then throws.
 */
lateinit var currentCall: Call
/**
 * True while the core reports a conference created with at most two calls. It is cleared when such
 * a conference is deleted or when the call is paused by the remote side.
 */
var isParticipantConference = false
/**
 * Set when the merged conference is deleted, so the next Paused event after a remote update
 * resumes that call.
 */
var isConfDeleted = false
/**
 * Set by splitCall so that the next Pausing event picks the other call as currentCall.
 */
var isSplit = false
/**
 * Set on UpdatedByRemote. The next Paused event reads it to choose resuming over marking a hold,
 * then clears it.
 */
var updatedByRemote = false

/**
 * Builds one CallStatisticsData per call not in End, Released or Error and emits them as CallStats
 * on the main thread. For example, with one Connected call and one Released call the event carries
 * a single entry. Errors from the chain are ignored.
 */
private fun computeCallsList() {
    val callsData = arrayListOf<CallStatisticsData>()
    EkoCallApp.coreContext.core.calls.forEach {
        if (it.state != Call.State.End && it.state != Call.State.Released && it.state != Call.State.Error) {
            callsData.add(CallStatisticsData(it))
        }
    }
    compositeDisposable.add(
        Single.just(callsData)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                outGoingSubject.onNext(CallStats(it))
            }, {

            })
    )
}

/**
 * Resyncs the screen with the core. With no current call and no calls it emits OutGoingCallEnded
 * and returns. Otherwise it refilters callList, picks currentCall, swaps the old call listeners
 * for fresh ones and emits the names, hold maps and conference flags.
 */
fun updateLatest() {
    Log.i("conferlistener :: ", EkoCallApp.coreContext.core.isInConference.toString() + " DDD")
    // Both checks must hold. A non-empty call list without a current call goes on to the code
    // below.
    if (EkoCallApp.coreContext.core.currentCall == null && EkoCallApp.coreContext.core.calls.isNullOrEmpty()) {

        compositeDisposable.add(
            Single.just(1)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    outGoingSubject.onNext(OutGoingCallEnded)
                }, {

                })
        )

        // Removing before adding keeps conferenceListener registered only once when updateLatest
        // runs repeatedly.
        EkoCallApp.coreContext.core.removeListener(conferenceListener)
        EkoCallApp.coreContext.core.addListener(conferenceListener)

        return
    }

    // Keep only calls that are no longer ringing or being set up
    callList = EkoCallApp.coreContext.core.calls.toList().filter {
        (it.state != Call.State.OutgoingRinging && it.state != Call.State.OutgoingEarlyMedia && it.state != Call.State.OutgoingProgress && it.state != Call.State.OutgoingInit && it.state != Call.State.IncomingReceived && it.state != Call.State.IncomingEarlyMedia)
    }


    // Prefers the core's active call, otherwise the first call in the core. Because of the early
    // return above, the core's call list is non-empty whenever there is no current call.
    currentCall = if (EkoCallApp.coreContext.core.currentCall != null) {
        EkoCallApp.coreContext.core.currentCall!!
    } else {
        EkoCallApp.coreContext.core.calls[0]
    }

    Log.i("confreencenull ::", (EkoCallApp.coreContext.core.currentCall?.conference != null).toString())
    // A conference with more than one participant marks the screen as a conference. A
    // one-participant conference leaves isConference as it was.
    if (EkoCallApp.coreContext.core.currentCall?.conference != null && EkoCallApp.coreContext.core.currentCall!!.conference!!.participantCount > 1) {
        EkoCallApp.coreContext.core.currentCall?.conference?.participantList?.forEach {
            Log.i("confreencenull :: ", it.address.asString())
        }

        Log.i("confreencenull ::", EkoCallApp.coreContext.core.currentCall!!.conference!!.participantCount.toString())
        isConference = true
    }

    // If every call is still ringing or being set up, no listeners are touched and the maps keep
    // their previous entries.
    if (callList.isNotEmpty()) {

        // Detaches the listeners from the previous run so each call carries only one listener from
        // this ViewModel. The map entries are then overwritten call by call below.
        callHashMap.forEach {
            it.key.removeListener(it.value)
        }

        callList.forEach {
            // Seeds the hold flags from the current state: Paused or Pausing counts as a local
            // hold, and PausedByRemote as a hold by the other side.
            callPauseHashMap[it] = (it.state == Call.State.Paused) || (it.state == Call.State.Pausing)
            callPauseByRemoteHashMap[it] = (it.state == Call.State.PausedByRemote)
            val listener = object : CallListenerStub() {
                // Only transfers flagged by transferCall are reported. Connected ends the wait as
                // a success, and Error ends it as a failure carrying the error's protocol code.
                override fun onTransferStateChanged(call: Call, state: Call.State?) {
                    if (!isTransferring) return
                    if (state == Call.State.Connected) {
                        isTransferring = false
                        isTransferSuccessful = true
                        outGoingSubject.onNext(TransferCallSuccessful)
                    } else if (state == Call.State.Error) {
                        isTransferring = false
                        outGoingSubject.onNext(TransferCallError("Transfer Fail", call.errorInfo.protocolCode))
                    }
                }

                // Handles each state change of a tracked call. Released runs the end-of-call or
                // remaining-call handling, other non-ending states update the hold maps and emit
                // events, and End, Error or Connected also refresh the statistics.
                override fun onStateChanged(call: Call, state: Call.State, message: String) {

                    Log.i("mycallstate ;:: ", "$state :: ${call.remoteAddress.asString()}")

                    if (state == Call.State.UpdatedByRemote) {
                        updatedByRemote = true
                    }

                    if (state == Call.State.End || state == Call.State.Released || state == Call.State.Error) {

                        // Released is the only ending state handled here. End and Error skip this
                        // block and only reach the statistics refresh at the bottom.
                        if (state == Call.State.Released) {

                            // When the last call is gone it emits OutGoingCallEnded, unless a
                            // transfer has just succeeded, and then clears the transfer flag.
                            if (EkoCallApp.coreContext.core.callsNb == 0) {
                                if (!isTransferSuccessful) {
                                    outGoingSubject.onNext(OutGoingCallEnded)
                                }
                                isTransferSuccessful = false
                            } else {

                                // When another call remains, it drops the released call's entries,
                                // refilters callList and shows the first remaining call.
                                callHashMap.remove(call)
                                callPauseByRemoteHashMap.remove(call)
                                callPauseHashMap.remove(call)

                                callList = EkoCallApp.coreContext.core.calls.toList().filter {
                                    (it.state != Call.State.OutgoingRinging && it.state != Call.State.OutgoingEarlyMedia && it.state != Call.State.OutgoingProgress && it.state != Call.State.OutgoingInit && it.state != Call.State.IncomingReceived && it.state != Call.State.IncomingEarlyMedia)
                                }

                                if (callList.isEmpty()) {
                                    outGoingSubject.onNext(OutGoingCallEnded)
                                } else {

                                    outGoingSubject.onNext(CallName(callList, callList.first()))

                                    // With one call released, the remaining call is taken out of
                                    // any conference and the conference is ended before
                                    // IsConferenceCall(false) is emitted.
                                    isConference = false

                                    EkoCallApp.coreContext.core.removeFromConference(callList.first())
                                    EkoCallApp.coreContext.core.terminateConference()
                                    EkoCallApp.coreContext.core.currentCall?.conference?.terminate()

                                    outGoingSubject.onNext(IsConferenceCall(false))

                                    Log.i(
                                        "callstate :: ",
                                        callList.first().state.toString() + " :: gg ::" + (EkoCallApp.coreContext.core.currentCall?.conference == null).toString()
                                    )

                                    // If the remaining call is on local hold and no conference is
                                    // left, it is resumed after 100 ms. The resume happens only if
                                    // its hold flag is still true at that point, so a call already
                                    // resumed in between is left alone.
                                    if (EkoCallApp.coreContext.core.currentCall?.conference == null && (callList.first().state == Call.State.Paused || callList.first().state == Call.State.Pausing)) {

                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed({
                                            if (callPauseHashMap[callList.first()]!!) {
                                                callPauseHashMap[callList.first()] = false
                                                callList.first().resume()
                                                outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                                            }
                                        }, 100)
                                    }

                                    if (callList.size == 1) {
                                        outGoingSubject.onNext(IsConferenceCall(false))
                                    }
                                }
                            }
                        }
                    } else {

                        // These first two branches test call.state, while the later branches test
                        // the state argument.
                        if (call.state == Call.State.Connected) {
                            outGoingSubject.onNext(OutGoingCallConnected)
                        } else if (call.state == Call.State.StreamsRunning) {
                            // When a call's media is running again, its remote-hold flag is
                            // cleared and, if a participant conference is active, that state is
                            // shown again. The lookup expects updateLatest to have created an
                            // entry for the call.
                            if (callPauseByRemoteHashMap[call]!!) {
                                callPauseByRemoteHashMap[call] = false
                                outGoingSubject.onNext(PausedByRemoteUpdate(callPauseByRemoteHashMap))
                                if (isParticipantConference) {
                                    outGoingSubject.onNext(IsParticipantConf(true))
                                }
                            }
                        } else if (call.state == Call.State.PausedByRemote) {
                            Log.i("pausedbyremote :: ", "yes" + call.remoteAddress.asString())
                            // Being held by the remote side ends the participant-conference state,
                            // both here and in coreContext.
                            if (isParticipantConference) {
                                isParticipantConference = false
                                EkoCallApp.coreContext.participantConference = null
                                outGoingSubject.onNext(IsParticipantConf(false))
                            }
                            callPauseByRemoteHashMap[call] = true
                            outGoingSubject.onNext(PausedByRemoteUpdate(callPauseByRemoteHashMap))
                        } else if (state == Call.State.Pausing) {

                            // After splitCall, the call that starts pausing becomes the held one
                            // and the other call becomes currentCall. For example, with callList
                            // [A, B] and A pausing, currentCall becomes B and the flags become
                            // A=true, B=false. This branch reads two entries of callList.
                            if (isSplit) {
                                val pos = callList.indexOf(call)
                                currentCall = if (pos == 0) {
                                    callList[1]
                                } else {
                                    callList[0]
                                }

                                outGoingSubject.onNext(CallName(callList, currentCall))
                                isSplit = false

                                callPauseHashMap[call] = true
                                callPauseHashMap[currentCall] = false
                            }

                            // Hold updates are emitted only when the active call is not in a
                            // conference.
                            if (EkoCallApp.coreContext.core.currentCall?.conference == null) {
                                outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                            }
                        } else if (state == Call.State.Paused) {
                            // After a remote update, a call marked as held locally, or one left
                            // over from a deleted conference, is resumed and its flag is cleared.
                            // Both checks can act on the same event.
                            if (updatedByRemote) {
                                callPauseHashMap[call]?.let {
                                    Log.i("callstate :: ", "$it gg")
                                    if (it) {
                                        call.resume()
                                        callPauseHashMap[call] = false
                                        outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                                    }
                                }

                                if (isConfDeleted) {
                                    call.resume()
                                    callPauseHashMap[call] = false
                                    outGoingSubject.onNext(
                                        CallPausedResumedUpdate(
                                            callPauseHashMap
                                        )
                                    )
                                    isConfDeleted = false
                                }
                                updatedByRemote = false
                            } else {
                                // Otherwise a pause that this side had not marked is recorded as a
                                // local hold, but only while
                                // coreContext.phoneStateListener.isInCall() returns true.
                                callPauseHashMap[call]?.let {
                                    if (!it) {
                                        if (EkoCallApp.coreContext.phoneStateListener.isInCall()) {
                                            callPauseHashMap[call] = true
                                            outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                                        }
                                    }
                                }
                            }

                        } else if (state == Call.State.Resuming) {
                            outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                        }
                    }


                    // Refreshes CallStats on these transitions, including End and Error, which the
                    // Released branch above does not handle.
                    if (state == Call.State.End || state == Call.State.Error || state == Call.State.Connected) {
                        computeCallsList()
                    }
                }
            }

            // The listener is stored with its call so that the next updateLatest or destroy can
            // remove it.
            it.addListener(listener)
            callHashMap[it] = listener
        }
    }

    // Emits the initial snapshot: names with currentCall, both hold maps, then
    // IsConferenceCall(true) if the current call is in its conference, and IsParticipantConf when
    // coreContext has a value. There is no subscribeOn, so only delivery moves to the main thread.
    compositeDisposable.add(
        Single.just(callList)
            .observeOn(async.mainThread())
            .subscribe({
                outGoingSubject.onNext(CallName(it, currentCall))
                outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                outGoingSubject.onNext(PausedByRemoteInitial(callPauseByRemoteHashMap))

                if (EkoCallApp.coreContext.core.currentCall?.conference?.isIn == true) {
                    outGoingSubject.onNext(IsConferenceCall(true))
                }

                EkoCallApp.coreContext.isParticipantConference?.let {
                    outGoingSubject.onNext(IsParticipantConf(it))
                }
            }, {
                Log.i("mysip::call :: ", "call")
            })
    )

    computeCallsList()

    EkoCallApp.coreContext.core.removeListener(conferenceListener)
    EkoCallApp.coreContext.core.addListener(conferenceListener)
}

/**
 * Merges every call in the core into one audio-only conference. It reuses the current call's
 * conference when there is one and otherwise creates a new one. Nothing happens unless callList
 * holds at least two settled calls. All local hold flags are cleared and emitted before the
 * conference is built.
 */
fun mergeCall() {

    if (callList.size > 1) {

        EkoCallApp.coreContext.core.removeListener(conferenceListener)
        EkoCallApp.coreContext.core.addListener(conferenceListener)

        callPauseHashMap.forEach {
            callPauseHashMap[it.key] = false
            callPauseHashMap[it.key] = false
        }
        outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))

        isConference = true

        // Video is switched off in the parameters before they are used to create a conference.
        val conferenceParams = EkoCallApp.coreContext.core.createConferenceParams(null)
        conferenceParams!!.isVideoEnabled = false
        var conference = EkoCallApp.coreContext.core.currentCall?.conference
        if (conference == null) {
            conference = EkoCallApp.coreContext.core.createConferenceWithParams(conferenceParams)
        }

        // Adds every call in the core, including calls that callList filtered out as ringing or
        // still being set up.
        EkoCallApp.coreContext.core.calls.forEach {
            conference!!.addParticipant(it)
        }

        // confListener is attached after the participants are added, to the current call's
        // conference. If there is no current call at that moment, no listener is attached.
        EkoCallApp.coreContext.core.currentCall?.conference?.addListener(confListener)
        outGoingSubject.onNext(IsConferenceCall(true))
    }
}

/**
 * Detaches every call listener and the core listener so that callbacks stop reaching this
 * ViewModel once it is cleared.
 */
private fun destroy() {
    callHashMap.forEach {
        it.key.removeListener(it.value)
    }
    EkoCallApp.coreContext.core.removeListener(conferenceListener)
}

/**
 * Listeners are removed before the subscriptions are disposed.
 */
override fun onCleared() {
    super.onCleared()
    destroy()
    compositeDisposable.dispose()
}

/**
 * Hang-up entry point. In a conference the screen is asked to confirm leaving through
 * ShowConferenceLeave; otherwise the call ends at once.
 */
fun checkIfConference() {
    if (isConference) {
        outGoingSubject.onNext(ShowConferenceLeave)
    } else {
        terminateCall()
    }
}

/**
 * Removes each participant, ends both the core's conference and the current call's conference,
 * then clears isConference.
 */
fun terminateConference() {
    val conference = EkoCallApp.coreContext.core.currentCall?.conference
    conference?.participantList?.forEach {
        conference.removeParticipant(it)
    }
    EkoCallApp.coreContext.core.terminateConference()
    EkoCallApp.coreContext.core.currentCall?.conference?.terminate()
    isConference = false
}

/**
 * Ends calls according to the current state. In a merged conference it removes the participants
 * and ends every call and the conference. In a core-level conference it ends all calls. Otherwise
 * it ends the current call and resumes the next one. Every path then resets the stored speaker
 * flag and turns the microphone back on.
 */
fun terminateCall() {


    if (isConference) {

        val conference = EkoCallApp.coreContext.core.currentCall?.conference
        conference?.participantList?.forEach {
            conference.removeParticipant(it)
        }

        EkoCallApp.coreContext.core.terminateAllCalls()
        EkoCallApp.coreContext.core.terminateConference()

        conference?.terminate()

        isConference = false

    } else {

        if (EkoCallApp.coreContext.core.isInConference) {

            EkoCallApp.coreContext.core.currentCall?.terminate()
            EkoCallApp.coreContext.core.terminateAllCalls()
            EkoCallApp.coreContext.core.terminateConference()
            EkoCallApp.coreContext.core.currentCall?.terminate()
            EkoCallApp.coreContext.core.calls.forEach {
                EkoCallApp.coreContext.core.removeFromConference(it)
            }
            Log.i(
                "callterminated2 :: ",
                (EkoCallApp.coreContext.core.currentCall?.conference == null).toString()
            )
        } else {

            // A single-call hang-up goes through coreContext.terminateCall. The delayed block
            // resumes whichever call the core lists first 100 ms later and marks it as not held.
            if (EkoCallApp.coreContext.core.currentCall != null) {

                EkoCallApp.coreContext.terminateCall(EkoCallApp.coreContext.core.currentCall!!)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (EkoCallApp.coreContext.core.calls.isNotEmpty()) {
                        EkoCallApp.coreContext.core.calls.first().resume()
                        callPauseHashMap[EkoCallApp.coreContext.core.calls.first()] = false
                        outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
                    }
                }, 100)
            } else {
                // With no current call, the first call is ended. With no calls at all,
                // OutGoingCallEnded is emitted directly.
                if (EkoCallApp.coreContext.core.calls.isNotEmpty()) {
                    EkoCallApp.coreContext.terminateCall(EkoCallApp.coreContext.core.calls[0])
                } else {
                    EkoCallApp.coreContext.core.terminateAllCalls()
                    outGoingSubject.onNext(OutGoingCallEnded)
                }
            }
        }

    }

    pHelper.putBoolean("SPEAKER_USED", false)
    EkoCallApp.coreContext.core.isMicEnabled = true
}

/**
 * Address used by pauseConference and resumeConference to find the conference. No method shown
 * here assigns it, so it is set from outside the class.
 */
var conferenceAddress: Address? = null

/**
 * Looks up the conference first with the default proxy's identity as the local address, then with
 * conferenceAddress as both addresses. It leaves the conference if one is found, then pauses every
 * call in the core.
 */
fun pauseConference() {
    var conf: Conference? = EkoCallApp.coreContext.core.searchConference(
        null,
        EkoCallApp.coreContext.core.defaultProxyConfig?.identityAddress,
        conferenceAddress,
        arrayOf<Address>()
    )
    val conf1 = EkoCallApp.coreContext.core.searchConference(
        null,
        conferenceAddress,
        conferenceAddress,
        arrayOf<Address>()
    )
    if (conf == null) conf = conf1
    if (conf != null) {
        org.linphone.core.tools.Log.i("[Conference VM] Entering again conference with address ${conferenceAddress?.asStringUriOnly()}")
        conf.leave()
    } else {
        org.linphone.core.tools.Log.w("[Conference VM] Unable to find conference with address ${conferenceAddress?.asStringUriOnly()}")
    }
    EkoCallApp.coreContext.core.calls.forEach {
        Log.i("call.state :: ", it.state.toString())
        it.pause()
        Log.i("call.state1 :: ", it.state.toString())
    }
}

/**
 * Uses the same two-step lookup as pauseConference, then enters the conference again. The calls
 * are not resumed one by one here.
 */
fun resumeConference() {
    var conf: Conference? = EkoCallApp.coreContext.core.searchConference(
        null,
        EkoCallApp.coreContext.core.defaultProxyConfig?.identityAddress,
        conferenceAddress,
        arrayOf<Address>()
    )
    val conf1 = EkoCallApp.coreContext.core.searchConference(
        null,
        conferenceAddress,
        conferenceAddress,
        arrayOf<Address>()
    )
    if (conf == null) conf = conf1
    if (conf != null) {
        org.linphone.core.tools.Log.i("[Conference VM] Entering again conference with address ${conferenceAddress?.asStringUriOnly()}")
        conf.enter()
    } else {
        org.linphone.core.tools.Log.w("[Conference VM] Unable to find conference with address ${conferenceAddress?.asStringUriOnly()}")
    }
}

/**
 * Toggles local hold on currentCall, outside a conference only. A held call is resumed unless the
 * remote side also holds it, in which case it stays held; an active call is paused. The resulting
 * flag is logged to analytics as "to", with "success" set to true.
 */
fun doPauseResume() {

    if (!isConference) {
        // If currentCall has no hold entry, it falls back to the core's current call or to the
        // first settled call.
        if (callPauseHashMap[currentCall] == null) {
            currentCall = if (EkoCallApp.coreContext.core.currentCall == null) {
                callList.first()
            } else {
                EkoCallApp.coreContext.core.currentCall!!
            }
        }

        if (callPauseHashMap[currentCall]!!) {
            Log.i("mycallstate :: ", "yes")
            if (callPauseByRemoteHashMap[currentCall] == null) {
                currentCall.resume()
                callPauseHashMap[currentCall] = false
            } else if (!callPauseByRemoteHashMap[currentCall]!!) {
                currentCall.resume()
                callPauseHashMap[currentCall] = false
            } else {
                // Still held by the remote side, so it stays paused
                callPauseHashMap[currentCall] = true
            }
        } else {
            Log.i("mycallstate :: ", "no")
            currentCall.pause()
            callPauseHashMap[currentCall] = true
        }

        val bundle = Bundle()
        callPauseHashMap[currentCall]?.let {
            bundle.putBoolean("to", it)
        }
        bundle.putBoolean("success", true)

        firebaseAnalytics.logEvent("call_set_hold", bundle)
    }
}

/**
 * In a conference, the transfer is handed to coreContext.transferToAnotherCallInConference.
 * Otherwise, with two or more calls, coreContext.transferToAnotherCall receives the call that is
 * not current, for example A when the calls are [A, B] and B is current. With a single call,
 * TransferCall asks the screen to start a transfer. isTransferring lets the call listeners report
 * the outcome.
 */
fun transferCall() {
    if (isConference) {
        outGoingSubject.onNext(TransferCallLoading)
        isTransferring = true
        isConference = false
        EkoCallApp.coreContext.transferToAnotherCallInConference()
    } else {
        // Uses the unfiltered core list, so a ringing call also counts towards the two-call check.
        callList = EkoCallApp.coreContext.core.calls.toList()
        if (callList.size > 1) {
            if (EkoCallApp.coreContext.core.currentCall != null) {
                currentCall = EkoCallApp.coreContext.core.currentCall!!
            }
            callList = EkoCallApp.coreContext.core.calls.toList()
            val newBlindCall = if (callList[0] == currentCall) {
                callList[1]
            } else {
                callList[0]
            }

            Log.i("callss ::", callList.toString())
            callList.forEach {
                Log.i("callidzzz:: ", it.toAddress.asString() + " :LEE")
            }

            outGoingSubject.onNext(TransferCallLoading)
            isTransferring = true
            EkoCallApp.coreContext.transferToAnotherCall(newBlindCall)
        } else {
            outGoingSubject.onNext(TransferCall)
        }
    }
}

/**
 * Splits a merged conference back into separate calls. It removes the participants, ends the
 * conference, and 100 ms later resumes the first call in callList and marks another as held.
 * isSplit makes the next Pausing event pick the other call as currentCall. Exceptions thrown
 * before the delayed block runs are logged and swallowed.
 */
fun splitCall() {
    isConference = false
    isSplit = true
    try {
        val conference = EkoCallApp.coreContext.core.currentCall?.conference
        conference?.participantList?.forEach {
            conference.removeParticipant(it)
        }

        EkoCallApp.coreContext.core.terminateConference()

        Handler().postDelayed({
            callList.first().resume()
            callPauseHashMap[callList.first()] = false
            // Marks the first call in callList that is not its first entry as held, so this step
            // needs at least two calls.
            callPauseHashMap[callList.filter {
                it != callList.first()
            }.first()] = true

            outGoingSubject.onNext(CallPausedResumedUpdate(callPauseHashMap))
        }, 100)

        outGoingSubject.onNext(IsConferenceCall(false))
    } catch (e: Exception) {
        Log.i("mysip:spliterr :: ", e.toString())
    }
}

/**
 * Pauses the active call and resumes the other of the first two in callList. For example, with [A,
 * B] and A active, A is paused, B is resumed and B becomes currentCall. Only indexes 0 and 1 are
 * ever resumed. The hold map is updated but only CallName is emitted.
 */
fun swapCall() {
    currentCall = if (EkoCallApp.coreContext.core.currentCall == null) {
        EkoCallApp.coreContext.core.calls.first()
    } else {
        EkoCallApp.coreContext.core.currentCall!!
    }
    val pos = callList.indexOf(currentCall)

    callList[pos].pause()
    callPauseHashMap[callList[pos]] = true

    if (pos == 0) {
        callList[1].resume()
        callPauseHashMap[callList[1]] = false
        currentCall = callList[1]
    } else {
        callList[0].resume()
        callPauseHashMap[callList[0]] = false
        currentCall = callList[0]
    }

    outGoingSubject.onNext(CallName(callList, currentCall))
}

/**
 * Looks up the contact for a number and emits CallName1, CallName2 or CallName3 according to
 * index; any other index emits nothing. Without a match the number is the display name, with
 * additional appended for 2 and 3. With a match the first contact's names are joined by a space
 * for 1 and by a line break for 2 and 3. Lookup errors are ignored.
 */
fun getCallName(id: String, index: Int, additional: String = "") {
    compositeDisposable.add(
        contactRepository.getContactByNumber(id)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                when (index) {
                    1 -> {
                        if (it.isNullOrEmpty()) {
                            outGoingSubject.onNext(CallName1(id, null, null))
                        } else {
                            outGoingSubject.onNext(
                                CallName1(
                                    it[0].firstName + " " + it[0].lastName,
                                    it[0].firstName,
                                    it[0].lastName
                                )
                            )
                        }
                    }
                    2 -> {
                        if (it.isNullOrEmpty()) {
                            outGoingSubject.onNext(CallName2(id + additional, null, null))
                        } else {
                            outGoingSubject.onNext(
                                CallName2(
                                    it[0].firstName + "\n" + it[0].lastName + additional,
                                    it[0].firstName,
                                    it[0].lastName
                                )
                            )
                        }
                    }
                    3 -> {
                        if (it.isNullOrEmpty()) {
                            outGoingSubject.onNext(CallName3(id + additional, null, null))
                        } else {
                            outGoingSubject.onNext(
                                CallName3(
                                    it[0].firstName + "\n" + it[0].lastName + additional,
                                    it[0].firstName,
                                    it[0].lastName
                                )
                            )
                        }
                    }
                }
            }, {

            })
    )
}

/**
 * Listens on the merged conference. When it is deleted, it sets isConfDeleted and after 100 ms
 * calls doPauseResume, which acts only if isConference is false by then.
 */
private val confListener: ConferenceListenerStub = object : ConferenceListenerStub() {

    override fun onStateChanged(
        conference: Conference,
        newState: Conference.State?
    ) {
        Log.i("callstate1 :: ", "confstate $newState")
        if (newState == Conference.State.Deleted) {
            Log.i("callstate:1: ", "sapa2 " + updatedByRemote)
            isConfDeleted = true
            val handler = Handler()
            handler.postDelayed({

                doPauseResume()
                Log.i("callstate1:: ", "sapa2")

            }, 100)
        }
    }
}

/**
 * Core listener registered by updateLatest and mergeCall. A conference that is created or pending
 * with at most two calls turns the participant-conference state on, and one deleted under the same
 * limit turns it off. Other states are ignored.
 */
private val conferenceListener: CoreListenerStub = object : CoreListenerStub() {

    override fun onConferenceStateChanged(
        core: Core,
        conference: Conference,
        state: Conference.State?
    ) {

        Log.i(
            "conferlistener :: ",
            state.toString() + " :: " + EkoCallApp.coreContext.core.callsNb
        )

        when (state) {

            Conference.State.Created, Conference.State.CreationPending -> {
                core.isMicEnabled = core.isMicEnabled
                if (EkoCallApp.coreContext.core.callsNb <= 2) {
                    isParticipantConference = true
                    outGoingSubject.onNext(IsParticipantConf(true))
                }
            }
            Conference.State.TerminationPending -> {

            }
            Conference.State.Terminated -> {

            }
            Conference.State.Deleted -> {
                if (EkoCallApp.coreContext.core.callsNb <= 2) {
                    isParticipantConference = false
                    outGoingSubject.onNext(IsParticipantConf(false))
                }
            }
            else -> {

            }

        }

    }
}

}
