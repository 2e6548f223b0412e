/*
 * Drives a SIP account login screen: text fields, a domain spinner and a transport radio group
 * push their values into a fragment-scoped SipAccountLoginViewModel, and the login button passes
 * it an account creator from the activity-scoped SharedLoginViewModel. Login progress comes back
 * through the view model's sipAccountSubject, which this fragment turns into loading dialogs, a
 * toast or a confirmation dialog that opens MainActivity. All Rx subscriptions share one
 * CompositeDisposable that is emptied when the view is destroyed, so each subscription lives only
 * as long as the current view and its binding.
 */
package com.elvetor.eko.features.login.sipaccount

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elvetor.eko.R
import com.elvetor.eko.databinding.FragmentSipAccountLoginBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.login.SharedLoginViewModel
import com.elvetor.eko.util.view.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.linphone.core.TransportType

@AndroidEntryPoint
class SipAccountLoginFragment : Hilt_SipAccountLoginFragment() {
    private var _binding: FragmentSipAccountLoginBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws from the !! operator.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var pHelper: PreferenceHelper

    private val sipAccountLoginViewModel: SipAccountLoginViewModel by viewModels()
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts new subscriptions if the
     * view is created again from the back stack.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSipAccountLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Work is subscribed on the io scheduler and delivered on the main thread because every
        // branch touches dialogs, toasts or activities. If the subject signals an error, the
        // stream ends with only a log line, and later states are not shown for this view.
        compositeDisposable.add(
            sipAccountLoginViewModel.sipAccountSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    when(it) {
                        is Loading -> {
                            dialogUtils.showLoadingDialog(it.message)
                        }
                        is SipLoginSuccess -> {
                            dialogUtils.dismissLoadingDialog()
                            // Only the SIP success path records the logged-in flag, and it does so
                            // before the dialog, so the flag is set even if OK is never pressed.
                            pHelper.putBoolean("IS_LOGIN", true)

                            dialogUtils.showMessageOneButtonDialog(
                                getString(R.string.dialog_information),
                                it.message,
                                getString(R.string.ok),
                                false
                            ) {
                                startActivity(Intent(requireActivity(), MainActivity::class.java))

                                // Finishing the hosting activity keeps back navigation from
                                // MainActivity from returning to the login screen.
                                requireActivity().finish()
                            }

                        }
                        is SipLoginError -> {
                            dialogUtils.dismissLoadingDialog()
                            Toast.makeText(requireContext(), "Login Unsuccessful", Toast.LENGTH_SHORT).show()
                        }
                        is EkoCallLoginSuccessful -> {
                            // Unlike SipLoginSuccess, this branch does not write IS_LOGIN before
                            // opening MainActivity.
                            dialogUtils.dismissLoadingDialog()
                            dialogUtils.showMessageOneButtonDialog(
                                getString(R.string.dialog_information),
                                it.message,
                                getString(R.string.ok),
                                false
                            ) {
                                startActivity(Intent(requireActivity(), MainActivity::class.java))
                                requireActivity().finish()
                            }
                        }
                        is EkoCallLoginError -> {
                            // Only the loading dialog is closed here; no message is shown.
                            dialogUtils.dismissLoadingDialog()
                        }
                    }
                }, {
                    Log.i("siperror :: ", it.toString() + "error" )
                })
        )

        binding.spSipDomain.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                sipAccountLoginViewModel.setDomainPosition(position)

                // Only spinner position 3 enables the free-text domain field. For example,
                // selecting 1 disables it and clears its error, while selecting 3 enables it and
                // keeps any existing error.
                binding.tipSipDomain.isEnabled = position == 3

                if(position < 3) binding.etSipDomain.error = null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnSipLogin)
                .observeOn(async.mainThread())
                .subscribe({
                    Log.i("sip ::", "yes")
                    // The account creator is the same instance that any other fragment of this
                    // activity gets from SharedLoginViewModel; the view model decides what to do
                    // with it.
                    sipAccountLoginViewModel.loginOrProxyConfig(
                        sharedLoginViewModel.getAccountCreator(true)
                    )

                }, {
                    Log.i("sip ::", "" + it.toString() + "FUCKSHIT")
                 })
        )

        compositeDisposable.add(
            ViewUtils.bindEditText(binding.etSipUsername)
                .observeOn(async.mainThread())
                .subscribe({
                    // Empty text only sets the field error and skips setUsername, so the view
                    // model keeps the last non-empty value typed. The password, domain and display
                    // name fields below follow the same pattern.
                    when {
                        it.isEmpty() -> binding.etSipUsername.error = "Username cannot be empty"
                        else -> {
                            binding.etSipUsername.error = null
                            sipAccountLoginViewModel.setUsername(it)
                        }
                    }
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindEditText(binding.etSipPassword)
                .observeOn(async.mainThread())
                .subscribe({
                    when {
                        it.isEmpty() -> binding.etSipPassword.error = "Password cannot be empty"
                        else -> {
                            binding.etSipPassword.error = null
                            sipAccountLoginViewModel.setPassword(it)
                        }
                    }
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindEditText(binding.etSipDomain)
                .observeOn(async.mainThread())
                .subscribe({
                    when {
                        it.isEmpty() -> binding.etSipDomain.error = "Domain cannot be empty"
                        else -> {
                            binding.etSipDomain.error = null
                            sipAccountLoginViewModel.setDomain(it)
                        }
                    }
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindEditText(binding.etSipDisplayName)
                .observeOn(async.mainThread())
                .subscribe({
                    when {
                        it.isEmpty() -> binding.etSipDisplayName.error = "Display Name cannot be empty"
                        else -> {
                            binding.etSipDisplayName.error = null
                            sipAccountLoginViewModel.setDisplayName(it)
                        }
                    }
                }, {})
        )

        // Ids other than the three transport buttons are ignored, and this fragment sends no
        // transport to the view model until a button is checked.
        binding.rgSipTransport.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sip_udp -> sipAccountLoginViewModel.setTransport(TransportType.Udp)
                R.id.rb_sip_tls -> sipAccountLoginViewModel.setTransport(TransportType.Tls)
                R.id.rb_sip_tcp -> sipAccountLoginViewModel.setTransport(TransportType.Tcp)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the view hierarchy, and clearing the disposable stops the
        // click, text and state subscriptions that read it.
        _binding = null
        compositeDisposable.clear()
    }
}
