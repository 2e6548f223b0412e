/*
 * Drives a phone dial pad screen. Each key press goes to DialPadViewModel, which emits events on
 * dialPadSubject, and the fragment turns those events into the number text or dialogs. What the
 * screen does depends on the host activity. Under MainActivity it shows the app's bars and checks
 * Firebase Remote Config for a forced update before calling. Under OnGoingContactDialPadActivity
 * it shows the dialogs for a call transfer. A one-shot "TRANSFER" preference picks between the
 * call and transfer buttons, and all Rx subscriptions live from onViewCreated until onDestroyView.
 */
package com.elvetor.eko.features.dialpad

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.elvetor.eko.R
import com.elvetor.eko.databinding.FragmentDialPadBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.util.adjustTextSize
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.invisible
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class DialPadFragment : Hilt_DialPadFragment() {
  /**
   * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
   * throws a NullPointerException.
   */
  private var _binding: FragmentDialPadBinding? = null
  private val binding get() = _binding!!
  /**
   * Holds every subscription made in onViewCreated. It is cleared per view so it can be reused
   * when the view is recreated.
   */
  private val compositeDisposable = CompositeDisposable()

  @Inject
  lateinit var pHelper: PreferenceHelper

  @Inject
  lateinit var async: Async
  private val dialPadViewModel: DialPadViewModel by viewModels()
  private val args by navArgs<DialPadFragmentArgs>()

  @Inject
  lateinit var dialogUtils: DialogUtils

  private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
  /**
   * An interval of 0 lets every fetch reach the server instead of being served from the throttle
   * cache, and a fetch gives up after 10 seconds.
   */
  private val configSettings = remoteConfigSettings {
    this.fetchTimeoutInSeconds = 10
    this.minimumFetchIntervalInSeconds = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Sets the host chrome. MainActivity hides the action bar and shows the bottom navigation and
    // status fragment, while the ongoing-call host shows an up arrow.
    if (activity is MainActivity) {
      (activity as MainActivity).hideActionBar()
      (activity as MainActivity).showBottomNavigation()
      (activity as MainActivity).showStatusFragment()
    }
    if (activity is OnGoingContactDialPadActivity) {
      (activity as OnGoingContactDialPadActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    _binding = FragmentDialPadBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The settings are applied before the fetch, and the listeners only log the outcome and the
    // current values. The values activated here are what isUpdateRequired later reads.
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.fetchAndActivate()
      .addOnCompleteListener {
        Log.i("required:: ", "${it.isSuccessful} FG1")
        Log.i("required:: ", remoteConfig.getString("android_version"))
        Log.i("required1:: ", remoteConfig.getString("min_android_version_number"))
      }
      .addOnSuccessListener { Log.i("required:: ", "$it FG2") }
      .addOnFailureListener { Log.i("required:: ", "$it FG3") }
      .addOnCanceledListener { Log.i("required:: ", "cancel FG4") }

    // An empty shortNumber means there is nothing to prefill, so the view model keeps its current
    // number.
    if (args.shortNumber.isNotEmpty()) {
      dialPadViewModel.setNumber(args.shortNumber)
    }
    // The flag is consumed and reset to false, so only the next dial pad opened after it was set
    // starts in transfer mode. setMyTransfer keeps the view model's mode in step with the visible
    // button.
    if (pHelper.getBoolean("TRANSFER")) {
      binding.btnTransferCall.visible()
      binding.btnCall.invisible()
      dialPadViewModel.setMyTransfer(true)
      pHelper.putBoolean("TRANSFER", false)
    } else {
      dialPadViewModel.setMyTransfer(false)
      binding.btnTransferCall.invisible()
      binding.btnCall.visible()
    }
    binding.tvPhoneNumber.isSelected = true
    // Events are handled on the main thread because every branch touches views or shows dialogs.
    // The empty error handler means an error ends this stream silently.
    compositeDisposable.add(dialPadViewModel.dialPadSubject.observeOn(async.mainThread())
      .subscribe({
        when (it) {
          is NumberUpdate -> {
            binding.tvPhoneNumber.text = it.number
          }
          is CallingOwnNumber -> {
            // Pressing OK erases the whole entered number.
            dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_warning),
              getString(R.string.dial_pad_calling_own_number),
              getString(R.string.ok),
              true) {
              dialPadViewModel.eraseAll()
            }
          }
          is TransferringCall -> {
            // Transfer events only produce dialogs when the host is the ongoing-call activity and
            // are ignored under MainActivity.
            if (activity is OnGoingContactDialPadActivity) {
              dialogUtils.showTransferDialog(getString(R.string.transferring_call),
                getString(R.string.cancel)) {
                // The dialog's cancel button asks the view model to abort the pending transfer.
                dialPadViewModel.cancelTransferCall()
              }
            }
          }
          is TransferFinished -> {
            if (activity is OnGoingContactDialPadActivity) {
              dialogUtils.dismissTransferringDialog()
              // On success, pressing OK finishes the host activity and closes the dial pad
              // together with the call screen.
              dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_information),
                getString(R.string.transfer_success),
                getString(R.string.ok),
                false) {
                requireActivity().finish()
              }
            }
          }
          is TransferFailed, is TransferCallError -> {
            if (activity is OnGoingContactDialPadActivity) {
              // The failure message appears only while the transferring dialog is still up, so a
              // failure arriving after it was dismissed stays silent.
              if (dialogUtils.isTransferringDialogShowing) {
                dialogUtils.dismissTransferringDialog()
                dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_information),
                  getString(R.string.transfer_fail),
                  getString(R.string.ok),
                  true) {}
              }
            }
          }
          // Unlike the transfer events, this message is shown under any host.
          NoInternet -> {
            dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_information),
              getString(R.string.no_internet_connection),
              getString(R.string.ok),
              true) {}
          }
          DeclinedCall -> {
            if (activity is OnGoingContactDialPadActivity) {
              dialogUtils.dismissTransferringDialog()
              dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_information),
                getString(R.string.call_declined),
                getString(R.string.ok),
                true) {}
            }
          }
        }
      }, {}))

    // On every text change the size is refitted and the clear button toggled, for example "" hides
    // it and "5" shows it.
    compositeDisposable.add(ViewUtils.bindAppCompatTextView(binding.tvPhoneNumber).subscribe({
      binding.tvPhoneNumber.adjustTextSize()
      if (it.isNotEmpty()) {
        binding.ibClearNumber.visible()
      } else {
        binding.ibClearNumber.gone()
      }
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit0).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('0')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit1).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('1')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit2).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('2')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit3).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('3')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit4).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('4')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit5).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('5')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit6).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('6')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit7).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('7')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit8).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('8')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit9).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('9')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnDigit0).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('0')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnStar).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('*')
    }, {}))

    compositeDisposable.add(ViewUtils.bindButton(binding.btnHash).observeOn(async.mainThread()).subscribe({
      dialPadViewModel.handleDialPadClick('#')
    }, {}))

    // A tap deletes one character, and a long press clears the whole number.
    compositeDisposable.add(ViewUtils.bindClick(binding.ibClearNumber).observeOn(async.mainThread())
      .subscribe({
        dialPadViewModel.handleClearOneClick()
      }, {}))

    compositeDisposable.add(ViewUtils.bindViewLongClick(binding.ibClearNumber).observeOn(async.mainThread())
      .subscribe({
        dialPadViewModel.handleClearAll()
      }, {}))

    // The click is delayed by 100 ms. Because RxJava's delay emits on its computation scheduler,
    // observeOn must follow it before any UI work or activity launch.
    compositeDisposable.add(ViewUtils.bindClick(binding.btnCall).delay(100L,
      TimeUnit.MILLISECONDS).observeOn(async.mainThread()).subscribe({
      // The update check runs only under MainActivity, and calls placed from the ongoing-call host
      // go straight to startCall.
      if (requireActivity() is MainActivity) {
        if (isUpdateRequired()) {
          // When an update is required, the force-update screen is opened and this activity
          // finished instead of placing the call.
          startActivity(Intent(requireContext(), ForceUpdateActivity::class.java))
          requireActivity().finish()
        } else {
          dialPadViewModel.startCall()
        }
      } else {
        dialPadViewModel.startCall()
      }
    }, {}))

    compositeDisposable.add(ViewUtils.bindClick(binding.btnTransferCall).observeOn(async.mainThread())
      .subscribe({
        dialPadViewModel.transferCall()
      }, {}))
  }

  /**
   * Subscriptions are cleared before the binding is nulled so no callback can reach a null
   * binding. clearAll then resets the view model's state for the next view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    compositeDisposable.clear()
    _binding = null
    dialPadViewModel.clearAll()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The subscriptions are cleared with each view, and the container is disposed with the fragment.
    compositeDisposable.dispose()
  }

  // An update is required when the remote minimum version number is above this build's 76.
  private fun isUpdateRequired(): Boolean {
    // getString reads the last activated values rather than waiting for this fetch, so the result
    // reflects the fetchAndActivate started in onViewCreated.
    remoteConfig.fetch()
    val stringValue = remoteConfig.getString("min_android_version_number")
    // Only an all-digit value is compared. For example "80" gives true and "76" gives false, while
    // "" or "7.1" return false and so never block the call.
    if (stringValue.isNotEmpty() && stringValue.matches("^\\d+$".toRegex())) {
      val intValue = Integer.parseInt(stringValue)
      return intValue > 76
    }
    return false
  }
}
