/*
 * Shows the screen for a call being placed and mirrors two view models' event streams into its
 * views. onCreate inflates the layout, creates and acquires a proximity wake lock, and asks for
 * microphone and phone-state permissions. It then subscribes on the main thread to
 * ControlViewModel for audio route and mute state, and to OutGoingCallViewModel for the callee's
 * name and the call outcome. Button clicks are passed back to those view models, and every
 * subscription shares one CompositeDisposable that is disposed in onDestroy. attachBaseContext
 * applies the stored language before any of this runs.
 */
package com.elvetor.eko.features.call.outgoingcall

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.viewModels
import com.elvetor.eko.R
import com.elvetor.eko.databinding.ActivityOutGoingCallBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.call.ControlViewModel
import com.elvetor.eko.features.call.MuteMicrophone
import com.elvetor.eko.features.call.ShowAudioDevicesDialog
import com.elvetor.eko.features.call.SpeakerStatus
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.isGone
import com.elvetor.eko.util.visible
import com.elvetor.eko.util.ImageUtil
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.view.ViewUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.tools.Log

@AndroidEntryPoint
class OutGoingCallActivity : Hilt_OutGoingCallActivity() {

    /**
     * Both view models are scoped to this activity, so they survive configuration changes and are
     * cleared only when the activity finishes.
     */
    private val outGoingCallViewModel: OutGoingCallViewModel by viewModels()
    private val controlViewModel: ControlViewModel by viewModels()

    /**
     * Throws NullPointerException if read before _binding is assigned in onCreate; nothing here
     * sets it back to null.
     */
    private val binding get() = _binding!!
    private var _binding: ActivityOutGoingCallBinding? = null
    /**
     * Holds every subscription made in this class, including click bindings and the permission
     * request in checkBluetoothPermission, so a single dispose in onDestroy stops them all.
     */
    private val compositeDisposable = CompositeDisposable()
    private val rxPermissions by lazy { RxPermissions(this) }

    /**
     * Records whether this activity turned the sensor on. It is kept apart from
     * proximityWakeLock.isHeld so that repeated enable or disable calls change the lock only once.
     */
    private var proximitySensorEnabled: Boolean = false
    /**
     * Assigned in onCreate before the first enableProximitySensor call; any earlier call would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var proximityWakeLock: PowerManager.WakeLock

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var async: Async

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOutGoingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sdvBackground.controller = ImageUtil.buildControllerId(
            R.drawable.ic_eko_large, binding.sdvBackground.controller, 250, 250
        )

        val pm: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // An unsupported level only produces a warning here; the lock is still created and
        // acquired below.
        if (!pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            Log.w("[Proximity Sensor Activity] PROXIMITY_SCREEN_OFF_WAKE_LOCK isn't supported on this device!")
        }
        proximityWakeLock =
            pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "$packageName;proximity_sensor")
        enableProximitySensor(true)

        // RxPermissions emits one boolean for a multi-permission request, and it is true only when
        // every listed permission is granted. Denying either one shows the warning dialog.
        compositeDisposable.add(
            rxPermissions
                .request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                )
                .subscribe(
                    { granted ->
                        if (!granted) {
                            dialogUtils.showMessageOneButtonDialog(
                                getString(R.string.dialog_warning),
                                getString(R.string.permission_dialog),
                                getString(R.string.ok),
                                true
                            ) {}
                        }
                    },
                    {}
                )
        )

        // If any call in this block throws, the exception is only logged and the setup after the
        // throwing call is skipped. Views and buttons wired later in the block would then stay
        // unbound.
        try {

            // Called before the subscription below is made; whatever state it emits is decided by
            // ControlViewModel.
            controlViewModel.getLatestState()
            compositeDisposable.add(
                controlViewModel.controlSubject
                    .observeOn(async.mainThread())
                    .subscribe({
                        if (it is ShowAudioDevicesDialog) {
                            // 0 = earpiece, 1 = speaker, 2 = bluetooth
                            dialogUtils.showAudioDevicesDialog(
                                getString(R.string.dialog_choose)
                            ) { index ->
                                when (index) {
                                    0 -> controlViewModel.forceEarpieceAudioRoute()
                                    1 -> controlViewModel.forceSpeakerAudioRoute()
                                    2 -> controlViewModel.forceBluetoothAudioRoute()
                                }
                            }

                        } else if (it is SpeakerStatus) {
                            // Bluetooth is checked first, so a status with both isBluetoothOn and
                            // isSpeakerOn true shows the Bluetooth icon. The speaker-off look
                            // appears only when both flags are false.
                            if (it.isBluetoothOn) {
                                // Runs on every SpeakerStatus that has Bluetooth on, so the
                                // permission request can repeat; RxPermissions does not prompt
                                // again once the permission is granted.
                                checkBluetoothPermission()
                                binding.btnSpeaker.setImageResource(R.drawable.ic_bluetooth_speaker)
                                binding.btnSpeaker.setBackgroundResource(
                                    R.drawable.background_control_button_selected
                                )
                                binding.tvSpeaker.text = getString(R.string.bluetooth)
                            } else if (it.isSpeakerOn) {
                                binding.btnSpeaker.setImageResource(R.drawable.ic_audio)
                                binding.btnSpeaker.setBackgroundResource(R.drawable.background_control_button_selected)
                                binding.tvSpeaker.text = getString(R.string.speaker)
                            } else {
                                binding.btnSpeaker.setImageResource(R.drawable.ic_speaker_off)
                                binding.btnSpeaker.setBackgroundResource(R.drawable.background_control_button)
                                binding.tvSpeaker.text = getString(R.string.speaker)
                            }
                        } else if (it is MuteMicrophone) {
                            // A muted microphone pairs ic_unmute with the plain background, and a
                            // live one pairs ic_mute with the selected background, so the selected
                            // background marks the microphone as open.
                            if (it.isMuteMicrophone) {
                                binding.btnMute.setImageResource(R.drawable.ic_unmute)
                                binding.btnMute.setBackgroundResource(
                                    R.drawable.background_control_button
                                )
                            } else {
                                binding.btnMute.setImageResource(R.drawable.ic_mute)
                                binding.btnMute.setBackgroundResource(
                                    R.drawable.background_control_button_selected
                                )
                            }
                        }
                    }, {})
            )

            compositeDisposable.add(
                outGoingCallViewModel.outGoingSubject
                    .observeOn(async.mainThread())
                    .subscribe({
                        // OutGoingCallConnected and RemoveDeclineCall are matched by equality, the
                        // other cases by type; any other event is ignored.
                        when (it) {
                            is OutGoingCallEndedReason -> {

                                // Switches the screen from in-call controls to the back and
                                // call-again buttons. The btnCallAgain handler below reverses
                                // exactly these changes.
                                binding.flOutGoingControl.gone()
                                binding.btnBack.visible()
                                binding.tvBack.visible()
                                binding.btnCallAgain.visible()
                                binding.tvCallAgain.visible()
                                binding.tvCallStatus.text = getString(R.string.call_failed)

                                // Each listed code picks the string resource carrying that number,
                                // so 486 shows call_error_486. Any code not listed, such as 403,
                                // falls back to call_error_number_not_found.
                                val msg = when (it.code) {
                                    404 -> getString(R.string.call_error_404)
                                    408 -> getString(R.string.call_error_408)
                                    480 -> getString(R.string.call_error_480)
                                    486 -> getString(R.string.call_error_486)
                                    450 -> getString(R.string.call_error_450)
                                    451 -> getString(R.string.call_error_451)
                                    452 -> getString(R.string.call_error_452)
                                    453 -> getString(R.string.call_error_453)
                                    454 -> getString(R.string.call_error_454)
                                    455 -> getString(R.string.call_error_455)
                                    456 -> getString(R.string.call_error_456)
                                    500 -> getString(R.string.call_error_500)
                                    501 -> getString(R.string.call_error_501)
                                    502 -> getString(R.string.call_error_502)
                                    503 -> getString(R.string.call_error_503)
                                    else -> {
                                        getString(R.string.call_error_number_not_found)
                                    }
                                }
                                dialogUtils.showMessageOneButtonDialog(
                                    getString(R.string.dialog_information),
                                    msg,
                                    getString(R.string.ok),
                                    true
                                ) {
                                    // The activity closes on OK only if btnDropCall was already
                                    // hidden by a RemoveDeclineCall event. Otherwise it stays
                                    // open, showing the back and call-again buttons.
                                    if (binding.btnDropCall.isGone()) {
                                        finish()
                                    }
                                }

                            }
                            is OutGoingCallEnded -> {
                                // Both ending and connecting close this screen; the activity
                                // itself does not open any in-call screen.
                                finish()
                            }
                            OutGoingCallConnected -> {
                                Log.i("outgoingcallconnected :: ","finish activity")
                                finish()
                            }
                            RemoveDeclineCall -> {
                                binding.btnDropCall.gone()
                                binding.tvCancel.gone()
                            }
                            is CalleeName -> {
                                binding.tvReceiverName.text = it.name
                                // With a missing first or last name, the avatar shows the first
                                // character of the full name, so "Ana" gives "A". Otherwise
                                // NameUtils builds it from both parts.
                                if (it.firstName.isNullOrEmpty() || it.lastName.isNullOrEmpty()) {
                                    binding.tvReceiverAvatar.text = it.name[0].toString()
                                } else {
                                    binding.tvReceiverAvatar.text =
                                        NameUtils.subStrNameImage(it.firstName!!, it.lastName!!)
                                }
                            }
                            else -> {}
                        }
                    }, {})
            )

            compositeDisposable.add(
                ViewUtils.bindClick(binding.btnDropCall)
                    .subscribe({
                        outGoingCallViewModel.terminateCall()
                    }, {})
            )

            compositeDisposable.add(
                ViewUtils.bindClick(binding.btnMute)
                    .subscribe({
                        controlViewModel.toggleMuteMicrophone()
                    }, {})
            )

            // Taps less than 400 ms apart collapse into one toggle, sent 400 ms after the last
            // tap, so three quick taps toggle the speaker once. debounce emits on RxJava's
            // computation scheduler, so toggleSpeaker is called off the main thread.
            compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSpeaker)
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .subscribe({
                        controlViewModel.toggleSpeaker()
                    }, {})
            )

            compositeDisposable.add(
                ViewUtils.bindClick(binding.btnBack)
                    .subscribe({
                        finish()
                    }, {})
            )

            compositeDisposable.add(
                ViewUtils.bindClick(binding.btnCallAgain)
                    .subscribe({
                        // Restores the calling layout before startCall, so an
                        // OutGoingCallEndedReason for the new attempt hides the controls again.
                        binding.btnBack.gone()
                        binding.btnCallAgain.gone()
                        binding.tvBack.gone()
                        binding.tvCallAgain.gone()
                        binding.tvCallStatus.text = getString(R.string.calling)
                        binding.flOutGoingControl.visible()
                        outGoingCallViewModel.startCall()
                    }, {})
            )

        } catch (e: Exception) {
            android.util.Log.i("mysip:outerror :: ",e.toString())
        }


    }

    /**
     * Re-acquires the lock after onPause released it. After onCreate the flag is already true, so
     * the first onResume changes nothing.
     */
    override fun onResume() {
        super.onResume()
        enableProximitySensor(true)
    }

    override fun onPause() {
        // Only the first of onPause, onStop and onDestroy releases the lock; the flag makes the
        // later calls do nothing.
        enableProximitySensor(false)
        super.onPause()
    }

    override fun onStop() {
        enableProximitySensor(false)
        super.onStop()
    }

    override fun onDestroy() {
        enableProximitySensor(false)
        super.onDestroy()
        // Disposed after super.onDestroy; this also ends the view-model subscriptions, so events
        // sent afterwards no longer reach the views.
        compositeDisposable.dispose()
    }

    /**
     * The proximitySensorEnabled flag makes repeated calls harmless. onPause, onStop and onDestroy
     * all pass false, and only the first of them after enabling releases the lock. Enabling
     * happens in onCreate and onResume.
     */
    private fun enableProximitySensor(enable: Boolean) {
        if (enable) {
            if (!proximitySensorEnabled) {
                Log.i("[Proximity Sensor Activity] Enabling proximity sensor turning off screen")
                if (!proximityWakeLock.isHeld) {
                    Log.i("[Proximity Sensor Activity] Acquiring PROXIMITY_SCREEN_OFF_WAKE_LOCK")
                    proximityWakeLock.acquire()
                }
                proximitySensorEnabled = true
            }
        } else {
            if (proximitySensorEnabled) {
                Log.i("[Proximity Sensor Activity] Disabling proximity sensor turning off screen")

                if (proximityWakeLock.isHeld) {
                    Log.i("[Proximity Sensor Activity] Releasing PROXIMITY_SCREEN_OFF_WAKE_LOCK")
                    proximityWakeLock.release(1)
                }
                proximitySensorEnabled = false
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            val hiltEntryPoint: PreferenceHelperEntryPoint = EntryPointAccessors.fromApplication(
                newBase, PreferenceHelperEntryPoint::class.java
            )

            val pHelper: PreferenceHelper = hiltEntryPoint.getPHelper()
            val chosenLanguage = pHelper.getString("CHOSEN_LANGUAGE")
            // The stored string is passed to Locale unchanged as the language;
            // ContextUtils.updateLocale then produces the context that resources are read from.
            val locale = Locale(chosenLanguage);
            super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
        }
    }

    private fun checkBluetoothPermission() {
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31); on earlier
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compositeDisposable.add(
                rxPermissions.request(Manifest.permission.BLUETOOTH_CONNECT)
                    .subscribe({

                    }, {})
            )
        }
    }

}
