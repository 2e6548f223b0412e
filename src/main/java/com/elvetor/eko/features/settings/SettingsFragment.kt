/*
 * Drives the settings screen: it asks SettingsViewModel for the stored settings, draws each
 * settings state that settingsSubject emits into the bound views on the main thread, and passes
 * user actions such as switch toggles, language choice and logout back to the view model.
 * ViewUtils.bindClick turns each button click into an Rx stream, and every one of those
 * subscriptions goes into compositeDisposable, which is cleared in onDestroyView and disposed in
 * onDestroy. The mic and playback gain dialog keeps its input-checking subscriptions apart in
 * micDisposable, so they can be reset each time the dialog opens without touching the screen's
 * other subscriptions.
 */
package com.elvetor.eko.features.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.databinding.FragmentSettingsBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import com.elvetor.eko.util.view.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Nullable backing field for the view binding. It is set in onCreateView and nulled in
     * onDestroyView, so the fragment does not hold the view tree after the view is gone.
     */
    private var _binding: FragmentSettingsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Taken from a ViewModelProvider scoped to this fragment, so the same instance survives the
     * view being recreated, for example on a configuration change.
     */
    private lateinit var settingsViewModel: SettingsViewModel

    @Inject
    lateinit var async: Async
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var pHelper: PreferenceHelper

    /**
     * Holds the settings observer and every click subscription for the current view. Cleared when
     * the view goes, disposed when the fragment goes.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the two gain-field validators of the currently open mic dialog. It is cleared
     * whenever a new dialog opens or Cancel is pressed.
     */
    private val micDisposable = CompositeDisposable()

    /**
     * Assumes the host is MainActivity. The casts throw ClassCastException under any other
     * activity.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).showActionBar()
        (activity as MainActivity).showBottomNavigation()
        (activity as MainActivity).showStatusFragment()
        settingsViewModel =
                ViewModelProvider(this).get(SettingsViewModel::class.java)

        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the view model to load the settings; the values arrive later as states on
        // settingsSubject.
        settingsViewModel.getSetting()

        //observable
        compositeDisposable.add(
                settingsViewModel.settingsSubject
                        .observeOn(async.mainThread())
                        .subscribe({
                            // Each state type updates one part of the screen. The logout states
                            // drive the loading dialog and the result dialogs.
                            when (it) {
                                is SoundSetting -> {
                                    binding.switchSettingsSound.isChecked = it.isSoundOn
                                }
                                is VibrationSetting -> {
                                    binding.switchSettingsVibration.isChecked = it.isVibrationOn
                                }
                                is LanguageSetting -> {
                                    binding.tvSettingsLanguage.text = it.language
                                }
                                is RingtoneSetting -> {
                                    binding.tvSettingsRingtone.text = it.ringtone
                                }
                                is UpdateLanguageSetting -> {
                                    // Finishes the current activity and starts a fresh
                                    // MainActivity, so the whole UI is rebuilt.
                                    requireActivity().finish()
                                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                                }
                                is ClassOfServiceSetting -> {
                                    binding.tvSettingsServiceClass.text = it.classOfService
                                }
                                is LogoutSuccessful -> {
                                    // Stops the contact update service before the success message
                                    // is shown.
                                    requireActivity().stopService(Intent(requireActivity(), UpdateContactService::class.java))
                                    dialogUtils.dismissLoadingDialog()
                                    dialogUtils.showMessageOneButtonDialog(
                                            getString(R.string.success),
                                            getString(R.string.log_out_successful),
                                            getString(R.string.ok),
                                            false
                                    ) {
                                        // Opens the login screen and finishes this activity, so
                                        // Back cannot return to settings after logout.
                                        startActivity(Intent(requireActivity(), NormalLoginActivity::class.java))
                                        requireActivity().finish()
                                    }
                                }
                                is LogoutError -> {
                                    dialogUtils.dismissLoadingDialog()
                                    // Uses the error text when there is one, otherwise the string
                                    // resource id. With both null, the !! throws.
                                    dialogUtils.showMessageOneButtonDialog(
                                            getString(R.string.error),
                                            it.message ?: getString(it.id!!),
                                            getString(R.string.ok),
                                            true
                                    ) {
                                    }
                                }
                                is Loading -> {
                                    // Shows the loading dialog; LogoutSuccessful and LogoutError
                                    // dismiss it.
                                    dialogUtils.showLoadingDialog(getString(R.string.logging_out))
                                }
                            }
                        }, {
                            Log.i("sound :: ", "$it" + "DICk")
                        })
        )

        //load version
        binding.tvSettingsHelp.text = "2.0.8"

        // Calling setChecked in code also fires this listener when the state changes. A value
        // restored from SoundSetting is therefore saved back once through saveSoundSetting.
        binding.switchSettingsSound.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.saveSoundSetting(isChecked)
        }
        binding.switchSettingsVibration.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.saveVibrationSetting(isChecked)
        }

        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsProfile)
                    .subscribe({
                        findNavController().navigate(R.id.action_settings_to_profile)
                    }, {
                    })
        )
        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsRingtone)
                    .subscribe({
                        findNavController().navigate(R.id.action_settings_to_ringtone)
                    }, {
                    })
        )

        // Opens the system screen for the draw-over-other-apps permission, pointed at this package
        // through a "package:" URI.
        compositeDisposable.add(ViewUtils.bindClick(binding.btnOverlay).subscribe({
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
        }, {

        }))
        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsLanguage)
                    .subscribe({
                        val title = requireContext().getString(R.string.choose_language_dialog_title)
                        val cancelText = requireContext().getString(R.string.cancel)
                        // The first callback gets the chosen language and stores it through the
                        // view model. The second, run on cancel, does nothing.
                        dialogUtils.showLanguageDialog(title, cancelText,
                                {
                                    settingsViewModel.saveLanguageSetting(it)
                                },
                                {
                                }
                        )
                    }, {
                    })
        )

        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsHelp)
                    .subscribe({
                        findNavController().navigate(R.id.action_settings_to_faq)
                    }, {
                    })
        )

        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsPrivacyPolicy)
                    .subscribe({
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/legal/privacy-policy"))
                        startActivity(intent)
                    }, {
                    })
        )
        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnMicGain).subscribe({
                    // Drops the validators left over from an earlier dialog, so old fields no
                    // longer change the enable state of a closed dialog's button.
                    micDisposable.clear()
                    // OK parses both fields with toFloat and writes them to the core's mic and
                    // playback gain. The validators below disable OK while either field fails the
                    // number pattern, so toFloat only sees matching text when OK is pressed.
                    val dialog =
                            MaterialDialog(requireContext())
                                    .customView(R.layout.dialog_mic_playback)
                                    .positiveButton(R.string.ok,
                                            click = {
                                                val mic = it.getCustomView().findViewById<EditText>(R.id.et_mic).text.toString()
                                                val playback = it.getCustomView().findViewById<EditText>(R.id.et_playback).text.toString()
                                                EkoCallApp.coreContext.core.micGainDb = mic.toFloat()
                                                EkoCallApp.coreContext.core.playbackGainDb = playback.toFloat()
                                            }
                                    ).negativeButton(R.string.cancel,
                                            click = {
                                                micDisposable.clear()
                                            })
                    val micPlaybackDialogLayout = dialog.getCustomView()

                    // Both fields start with the core's current gain values, which match the
                    // pattern, so OK starts enabled.
                    val editText = micPlaybackDialogLayout.findViewById<EditText>(R.id.et_mic)
                    //set default
                    editText.setText(EkoCallApp.coreContext.core.micGainDb.toString())
                    val editText2 = micPlaybackDialogLayout.findViewById<EditText>(R.id.et_playback)
                    editText2.setText(EkoCallApp.coreContext.core.playbackGainDb.toString())


                    // Validity flags shared by both validators. Each validator updates its own
                    // flag, then enables OK only when both are true.
                    var micOk = true
                    var playOk = true

                    val signInEmailSubject = ViewUtils.bindEditText(editText)
                    // The pattern takes an optional minus sign, then digits with an optional
                    // decimal point that must be followed by at least one digit. For example,
                    // "-3.5" and ".5" pass, while "3.", "+1" and an empty field fail.
                    micDisposable.add(signInEmailSubject
                            .map { it.matches("[-]?([0-9]*\\.?[0-9]+)".toRegex()) }
                            .subscribe({
                                if (!it) {
                                    // The error is set only on failure. Android clears an EditText
                                    // error as soon as the user types again.
                                    editText.error = getString(R.string.settings_invalid_format)
                                }
                                micOk = it
                                dialog.getActionButton(WhichButton.POSITIVE).isEnabled = micOk && playOk
                            }, {

                            })
                    )
                    // Same check for the playback field. It updates playOk, so one valid field
                    // cannot enable OK while the other is invalid.
                    val signInPasswordSubject = ViewUtils.bindEditText(editText2)
                    micDisposable.add(signInPasswordSubject
                            .map { it.matches("[-]?([0-9]*\\.?[0-9]+)".toRegex()) }
                            .subscribe({
                                if (!it) {
                                    editText2.error = getString(R.string.settings_invalid_format)
                                }
                                playOk = it
                                dialog.getActionButton(WhichButton.POSITIVE).isEnabled = micOk && playOk
                            }, {

                            })
                    )


                    // Shown only after the validators are attached, so invalid input is caught
                    // from the first keystroke.
                    dialog.show()
                }, {

                }))
        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsTutorial)
                    .subscribe({
                        val intent = Intent(requireActivity(), OnBoardingActivity::class.java)
                        // Starts OnBoardingActivity with the IS_TUTORIAL_PAGE extra set to true.
                        intent.putExtra("IS_TUTORIAL_PAGE", true)
                        startActivity(intent)
                    }, {
                    })
        )

        // When the CONTACT_SYNC_IN_PROGRESS preference is set, the confirmation text starts with a
        // sync-in-progress notice.
        compositeDisposable.add(
                ViewUtils.bindClick(binding.btnSettingsLogOut)
                    .subscribe({

                        //check if contact sync is in progress
                        val message = if (pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")) {
                            "${getString(R.string.contact_updating_in_progress)}${requireContext().getString(R.string.logout_dialog_message)}"
                        } else {
                            requireContext().getString(R.string.logout_dialog_message)
                        }

                        dialogUtils.showMessageTwoButtonDialog(
                                requireContext().getString(R.string.logout_dialog_title),
                                message,
                                requireContext().getString(R.string.settings_logout),
                                requireContext().getString(R.string.cancel),
                                true,
                                {
                                    // On confirm, cancels all WorkManager work and prunes finished
                                    // work records before logout, so no queued background work
                                    // outlives the session.
                                    WorkManager.getInstance(requireContext()).cancelAllWork()
                                    WorkManager.getInstance(requireContext()).pruneWork()
                                    // The result comes back as Loading, then LogoutSuccessful or
                                    // LogoutError, through the observer set up above.
                                    settingsViewModel.logout()
                                },
                                {

                                }
                        )

                    }, {
                    })
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear removes the subscriptions but leaves the containers usable, because onViewCreated
        // adds new ones when the view is recreated. The binding is nulled last, after nothing can
        // reach it.
        compositeDisposable.clear()
        micDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose is final, and later adds are disposed at once. It runs only when the fragment
        // itself is destroyed.
        compositeDisposable.dispose()
        micDisposable.dispose()
    }
}
