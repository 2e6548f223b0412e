/*
 * Builds up a number string from dial-pad key presses during a call. Each press publishes the
 * updated number to the subject, plays the key's tone, sends it as DTMF to the current call and
 * logs an analytics event. The subject only delivers to observers that are subscribed at that
 * moment.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.dialpad.DialPadState
import com.elvetor.eko.features.dialpad.NumberUpdate
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BottomSheetDialPadViewModel @Inject constructor(
    val pHelper: PreferenceHelper,
    val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    val dialPadSubject = PublishSubject.create<DialPadState>()
    /**
     * Grows by one character per click and is never cleared in this class.
     */
    private var enteredNumber = ""

    fun handleDialPadClick(key: Char) {
        val numberStringBuilder = StringBuilder(enteredNumber)
        try {
            // Inserting at the current length puts the key at the end, so "12" plus '3' gives
            // "123".
            numberStringBuilder.insert(
                numberStringBuilder.length,
                key.toString()
            )
        } catch (e: IndexOutOfBoundsException) {
            numberStringBuilder.append(key.toString())
        }
        enteredNumber = numberStringBuilder.toString()
        dialPadSubject.onNext(NumberUpdate(enteredNumber))
        EkoCallApp.coreContext.playSound(key)
        // When no call is active, no DTMF is sent, though the tone above has still played.
        EkoCallApp.coreContext.core.currentCall?.sendDtmf(key)
        //Logging
        val bundle = Bundle()
        // Logs the key's character code, not the digit itself: '5' gives 53.
        bundle.putInt("value", key.code)
        firebaseAnalytics.logEvent("call_send_dtmf", bundle)
    }
}
