/*
 * Drives in-call audio controls: microphone mute, and routing between earpiece, headset, speaker
 * and Bluetooth. Each outcome is published as a ControlState on controlSubject. A core listener,
 * added in init and removed in onCleared, reports device changes, while the public methods change
 * the route on request. The SPEAKER_USED preference is the shared record of whether the speaker
 * was chosen: the force methods and the listener write it, and toggleSpeaker and getLatestState
 * read it to pick the next route.
 */
package com.elvetor.eko.features.call

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.AudioRouteUtils1
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.AudioDevice
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.tools.Log

class ControlViewModel @Inject constructor(
    val pHelper: PreferenceHelper,
    val async: Async,
    val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    val controlSubject: PublishSubject<ControlState> = PublishSubject.create()
    private val cDisposable = CompositeDisposable()
    private val listener = object : CoreListenerStub() {
        override fun onAudioDevicesListUpdated(core: Core) {

            // With the Bluetooth preference on, an available Bluetooth route wins; otherwise a
            // wired headset does. Either choice clears the speaker flag, and if nothing is
            // available the route and flag stay as they were.
            if (EkoCallApp.corePreferences.routeAudioToBluetoothIfAvailable) {
                if (AudioRouteUtils1.isBluetoothAudioRouteAvailable()) {
                    AudioRouteUtils1.routeAudioToBluetooth()
                    pHelper.putBoolean("SPEAKER_USED", false)
                }
            } else {
                if (AudioRouteUtils1.isHeadsetAudioRouteAvailable()) {
                    AudioRouteUtils1.routeAudioToHeadset()
                    pHelper.putBoolean("SPEAKER_USED", false)
                }
            }

            Log.i(
                "fuckingbluetooth1 :: ",
                pHelper.getBoolean("SPEAKER_USED").toString() + " :: " + AudioRouteUtils1.isBluetoothAudioRouteCurrentlyUsed(
                    EkoCallApp.coreContext.core.currentCall
                )
            )
            // Speaker state here is the stored flag, while Bluetooth state is read from the
            // current call's actual route.
            controlSubject.onNext(
                SpeakerStatus(
                    pHelper.getBoolean("SPEAKER_USED"), AudioRouteUtils1.isBluetoothAudioRouteCurrentlyUsed(
                        EkoCallApp.coreContext.core.currentCall
                    )
                )
            )
        }

        override fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {

            Log.i(
                "fuckingbluetooth2 :: ",
                pHelper.getBoolean("SPEAKER_USED").toString() + " :: " + AudioRouteUtils1.isBluetoothAudioRouteCurrentlyUsed(
                    EkoCallApp.coreContext.core.currentCall
                )
            )
            // Unlike the list update, speaker state is read from the call's real route rather than
            // the stored flag, so a route change made outside this class is still reported.
            controlSubject.onNext(
                SpeakerStatus(
                    AudioRouteUtils1.isSpeakerAudioRouteCurrentlyUsed(
                        EkoCallApp.coreContext.core.currentCall
                    ),
                    AudioRouteUtils1.isBluetoothAudioRouteCurrentlyUsed(
                        EkoCallApp.coreContext.core.currentCall
                    )
                )
            )
        }
    }

    init {
        // Paired with removeListener in onCleared, so the core stops calling into this ViewModel
        // once it is cleared.
        EkoCallApp.coreContext.core.addListener(listener)
    }

    fun getLatestState() {
        // The mic value is read now, written back unchanged, and sent 100 ms later. delay runs on
        // RxJava's computation scheduler, and the result is observed on the main thread. Errors are
        // ignored.
        cDisposable.add(Single.just(EkoCallApp.coreContext.core.isMicEnabled)
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(async.mainThread())
            .subscribe({ isMute ->
                EkoCallApp.coreContext.core.isMicEnabled = isMute
                controlSubject.onNext(MuteMicrophone(isMute!!))
            }, { t ->

            })
        )

        // The emitted pHelper value is unused; the Single only supplies the 100 ms delay before
        // the stored speaker choice is reapplied. Bluetooth is applied after the speaker and
        // overrides it. For example, with SPEAKER_USED true and Bluetooth available, audio goes to
        // the speaker and then to Bluetooth, the flag is cleared, and SpeakerStatus(false, true)
        // is sent.
        cDisposable.add(Single.just(pHelper)
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(async.mainThread())
            .subscribe({ isSpeaker ->
                if (pHelper.getBoolean("SPEAKER_USED")) {
                    AudioRouteUtils1.routeAudioToSpeaker()
                }
                var isBluetoothOn = false
                if (AudioRouteUtils1.isBluetoothAudioRouteAvailable()) {
                    isBluetoothOn = true
                    AudioRouteUtils1.routeAudioToBluetooth()
                    pHelper.putBoolean("SPEAKER_USED", false)
                }

                Log.i(
                    "fuckingbluetooth :: ",
                    pHelper.getBoolean("SPEAKER_USED").toString() + " :: " + isBluetoothOn
                )
                controlSubject.onNext(SpeakerStatus(pHelper.getBoolean("SPEAKER_USED"), isBluetoothOn))
            }, { t ->

            })
        )
    }

    /**
     * isMicEnabled is flipped, and the emitted MuteMicrophone carries the value after the flip, so
     * a mic that was enabled yields MuteMicrophone(false).
     */
    fun toggleMuteMicrophone() {
        val isMicrophoneMuted = EkoCallApp.coreContext.core.isMicEnabled
        EkoCallApp.coreContext.core.isMicEnabled = !isMicrophoneMuted
        updateMuteMicState()
    }

    private fun updateMuteMicState() {
        controlSubject.onNext(MuteMicrophone(EkoCallApp.coreContext.core.isMicEnabled))
    }

    fun toggleSpeaker() {
        // When Bluetooth is available, the observer is asked to show the device choice instead of
        // toggling. Otherwise the stored SPEAKER_USED flag, not the live route, decides the
        // direction.
        if (AudioRouteUtils1.isBluetoothAudioRouteAvailable()) {
            controlSubject.onNext(ShowAudioDevicesDialog)
        } else {
            if (pHelper.getBoolean("SPEAKER_USED")) {
                forceEarpieceAudioRoute()
                EkoCallApp.coreContext.ring.setSpeaker(false)
            } else {
                EkoCallApp.coreContext.ring.setSpeaker(true)
                forceSpeakerAudioRoute()
            }
        }
    }

    fun forceEarpieceAudioRoute() {
        // Each force method logs a call_set_audio_channel analytics event, with SUCCESS always
        // true, before any routing is attempted.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.VALUE, "mobile")
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
        firebaseAnalytics.logEvent("call_set_audio_channel", bundle)

        EkoCallApp.coreContext.forEarPiece()
        pHelper.putBoolean("SPEAKER_USED", false)
        android.util.Log.i("audiostatus :: ", "earpiece")
        // Observers get SpeakerStatus(false, false) before the route is applied in the callback
        // below.
        controlSubject.onNext(SpeakerStatus(false, false))

        // Single.just fixes its value at once, so subscribeOn(io) only moves the subscription, and
        // the routing calls run on the main thread in the success callback. A wired headset, when
        // available, is preferred over the earpiece; failures are only logged.
        cDisposable.add(Single.just(AudioRouteUtils1)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                if (it.isHeadsetAudioRouteAvailable()) {
                    Log.i(
                        "[Call] Headset found, route audio to it instead of earpiece"
                    )
                    it.routeAudioToHeadset()
                } else {
                    it.routeAudioToEarpiece()
                }
            }, {
                android.util.Log.i("mysip:speaker111 :: ", it.toString())
            })
        )
    }

    fun forceBluetoothAudioRoute() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.VALUE, "bluetooth")
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
        firebaseAnalytics.logEvent("call_set_audio_channel", bundle)

        // Unlike the earpiece and speaker paths, Bluetooth routing happens at once on the calling
        // thread.
        EkoCallApp.coreContext.forBluetooth()
        pHelper.putBoolean("SPEAKER_USED", false)
        AudioRouteUtils1.routeAudioToBluetooth()
        controlSubject.onNext(SpeakerStatus(false, true))
    }

    fun forceSpeakerAudioRoute() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.VALUE, "speaker")
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
        firebaseAnalytics.logEvent("call_set_audio_channel", bundle)

        EkoCallApp.coreContext.forSpeaker()
        // The flag is set before routing, so the next toggleSpeaker call takes the earpiece
        // branch.
        pHelper.putBoolean("SPEAKER_USED", true)
        controlSubject.onNext(SpeakerStatus(true, false))
        android.util.Log.i("audiostatus :: ", "speaker")

        // As in the earpiece path, routing runs later in the main-thread callback, after
        // SpeakerStatus(true, false) has already been sent.
        cDisposable.add(Single.just(AudioRouteUtils1)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                it.routeAudioToSpeaker()
            }, {
                android.util.Log.i("mysip:speaker :: ", it.toString())
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        EkoCallApp.coreContext.core.removeListener(listener)
        cDisposable.dispose()
    }
}
