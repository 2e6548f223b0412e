/*
 * Keeps the number typed on the dial pad and publishes each change, and each call or transfer
 * outcome, as a DialPadState on dialPadSubject. Calls and transfers go through
 * EkoCallApp.coreContext. A core listener added in init and removed in onCleared turns transfer
 * results into states, but only while isTransferring is set. The same listener also places a call
 * that directCall deferred because the network was down. Both the UI methods and the listener
 * callbacks read and write enteredNumber and the pending-call fields.
 */
package com.elvetor.eko.features.dialpad

import androidx.lifecycle.ViewModel

import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.LinphoneUtils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.VersionUpdateCheckResult
import org.linphone.core.tools.Log

class DialPadViewModel @Inject constructor(
  val pHelper: PreferenceHelper,
  val async: Async
) : ViewModel() {

  /**
   * Hot subject with no replay, so a subscriber sees only states emitted after it subscribes, not
   * the current number.
   */
  val dialPadSubject = PublishSubject.create<DialPadState>()

  /**
   * Every change except clearAll is followed by a NumberUpdate carrying the whole string.
   */
  private var enteredNumber = ""

  private var isTransfer = false

  /** Set while a transfer this dial pad started waits for its outcome; others show theirs elsewhere. */
  private var isTransferring = false

  private var atLeastOneCall: Boolean = false

  /**
   * Address and start time of a call deferred by directCall, consumed and reset by
   * onNetworkReachable.
   */
  private var addressWaitingNetworkToBeCalled: String? = null

  private var timeAtWitchWeTriedToCall: Long = 0

  private val cDisposable = CompositeDisposable()

  fun setMyTransfer(isTransfer: Boolean) {
    this.isTransfer = isTransfer
  }

  fun handleClearOneClick() {
    // dropLast on an empty string returns "", so extra presses are harmless and still emit an
    // update.
    enteredNumber = enteredNumber.dropLast(1)
    dialPadSubject.onNext(NumberUpdate(enteredNumber))
  }

  fun handleClearAll() {
    enteredNumber = ""
    dialPadSubject.onNext(NumberUpdate(enteredNumber))
  }


  fun handleDialPadClick(key: Char) {
    val builder = StringBuilder(enteredNumber)
    try {
      builder.append(key.toString())
    } catch (iobe: IndexOutOfBoundsException) {
      builder.append(key.toString())
    }

    enteredNumber = builder.toString()
    dialPadSubject.onNext(NumberUpdate(enteredNumber))

    // Plays the key's tone after the state has been published.
    EkoCallApp.coreContext.playSound(key)
  }

  fun directCall(to: String) {
    if (EkoCallApp.coreContext.core.isNetworkReachable) {
      EkoCallApp.coreContext.startCall(to)
    } else {
      Log.w(
        "[Dialer] Network isnt't reachable at the time, wait for network to start call (happens mainly when app is cold started)"
      )
      // The timestamp limits the deferred call to a network that returns within 1000 ms.
      timeAtWitchWeTriedToCall = System.currentTimeMillis()
      addressWaitingNetworkToBeCalled = to
    }
  }

  fun startCall() {
    val saved = enteredNumber
    // The own-number check runs before the empty check, so calling yourself emits CallingOwnNumber
    // and keeps the digits on the pad.
    if (saved == pHelper.getString("USER_SHORT_NUMBER")) {
      dialPadSubject.onNext(CallingOwnNumber)
    } else if (saved.isNotEmpty()) {
      if (EkoCallApp.coreContext.core.isNetworkReachable) {
        EkoCallApp.coreContext.startCall(saved)
        // The pad is cleared only after a call starts; with NoInternet the number stays for a
        // retry.
        eraseAll()
      } else
        dialPadSubject.onNext(NoInternet)

    } else {
      // On empty input nothing is dialled; the pad is filled with the last outgoing call's display
      // name, so a second press calls it.
      setLastOutgoingCallAddress()
    }
  }

  fun transferCall() {
    val saved = enteredNumber
    if (saved.isNotEmpty()) {
      dialPadSubject.onNext(TransferringCall)
      // Set before the transfer starts so that the listener accepts the outcome of this transfer.
      isTransferring = true

      EkoCallApp.coreContext.transferCallTo(saved)
      eraseAll()
    } else {
      setLastOutgoingCallAddress()
    }
  }

  fun cancelTransferCall() {
    // Terminates the transfer legs of both the current call and the first listed call; each ?.
    // skips a leg that does not exist.
    EkoCallApp.coreContext.core.currentCall?.transferTargetCall?.terminate()
    EkoCallApp.coreContext.core.currentCall?.transfererCall?.terminate()
    EkoCallApp.coreContext.core.calls.getOrNull(0)?.transferTargetCall?.terminate()
    EkoCallApp.coreContext.core.calls.getOrNull(0)?.transfererCall?.terminate()
  }

  private fun setLastOutgoingCallAddress() {
    val newOutgoingCallAddress = EkoCallApp.coreContext.core.lastOutgoingCallLog
    if (newOutgoingCallAddress != null) {
      enteredNumber = LinphoneUtils.getDisplayName(newOutgoingCallAddress.remoteAddress)
      dialPadSubject.onNext(NumberUpdate(enteredNumber))

    }
  }

  fun setNumber(number: String) {
    enteredNumber = number
    // The number is stored at once, but the update is emitted on async.mainThread(). enteredNumber
    // is read at delivery, so any edit made in between is what gets published.
    cDisposable.add(Single.just(number)
      .observeOn(async.mainThread())
      .subscribe({
        dialPadSubject.onNext(NumberUpdate(enteredNumber))
      }, {
      })
    )
  }

  private val listener: CoreListenerStub = object : CoreListenerStub() {
    override fun onTransferStateChanged(
      core: Core,
      transfered: Call,
      callState: Call.State
    ) {
      // Transfers not started by this dial pad's transferCall are ignored.
      if (!isTransferring) return
      if (callState == Call.State.Error) {
        isTransferring = false
        val errorList =
          listOf(
            408,
            404,
            450,
            451,
            452,
            453,
            454,
            456,
            480,
            486,
            500,
            501,
            502,
            503
          )

        // For example, code 486 emits TransferCallError(486), while a code not in the list, such
        // as 603, emits DeclinedCall.
        if (transfered.errorInfo.protocolCode in errorList) {
          dialPadSubject.onNext(TransferCallError(transfered.errorInfo.protocolCode))
        } else {
          dialPadSubject.onNext(DeclinedCall)
        }
        // Transfer failed notify Ui View
      } else if (callState == Call.State.Connected) {
        // Any state other than Error or Connected leaves the flag set and emits nothing.
        isTransferring = false
        // Transfer succeed notify Ui View
        dialPadSubject.onNext(TransferFinished)

      }
    }

    override fun onCallStateChanged(
      core: Core,
      call: Call,
      state: Call.State,
      message: String
    ) {

      atLeastOneCall = core.callsNb > 0

    }

    override fun onNetworkReachable(core: Core, reachable: Boolean) {
      // A null address counts as no pending call.
      val toBeCalled = addressWaitingNetworkToBeCalled ?: ""
      if (reachable && toBeCalled.isNotEmpty()) {
        // If the call was tried at t and the network returns at t+1500, the number is put on the
        // pad instead of called; at t+400 the call is placed.
        if (System.currentTimeMillis() - timeAtWitchWeTriedToCall > 1000) {
          Log.e(
            "[Dialer] More than 1 second has passed waiting for network, abort auto call to $toBeCalled"
          )
          // The number is kept and shown on the dial pad.
          enteredNumber = toBeCalled
          dialPadSubject.onNext(NumberUpdate(enteredNumber))
        } else {
          Log.i(
            "[Dialer] Network is available, continue auto call to $toBeCalled"
          )
          EkoCallApp.coreContext.startCall(toBeCalled)

        }
        // Cleared in both branches so that a later reachability change does not dial again.
        addressWaitingNetworkToBeCalled = null
        timeAtWitchWeTriedToCall = 0
      }
    }

    override fun onVersionUpdateCheckResultReceived(
      core: Core,
      result: VersionUpdateCheckResult,
      version: String?,
      url: String?
    ) {
    }
  }

  init {
    // Registered for the ViewModel's lifetime; onCleared removes it so the core stops calling into
    // a cleared instance.
    EkoCallApp.coreContext.core.addListener(listener)
  }

  override fun onCleared() {
    super.onCleared()
    EkoCallApp.coreContext.core.removeListener(listener)
    cDisposable.clear()
    cDisposable.dispose()
  }

  /**
   * Resets the number without emitting, so the UI keeps showing the old text until the next
   * update.
   */
  fun clearAll() {
    enteredNumber = ""
  }

  /**
   * Always returns true after clearing and publishing the empty number.
   */
  fun eraseAll(): Boolean {
    enteredNumber = ""
    dialPadSubject.onNext(NumberUpdate(enteredNumber))
    return true
  }

}
