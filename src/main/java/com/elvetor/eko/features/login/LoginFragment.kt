/*
 * Shows the login screen and sends the user on to MainActivity once signed in. onCreateView must
 * run first, since it creates the view model and binding that onViewCreated uses. onViewCreated
 * passes the Firebase messaging token to the view model and shows loginSubject states as loading,
 * success and error dialogs. It also wires three buttons: a local username and password check,
 * navigation to the SIP login screen, and the Eko login flow. Every subscription goes into one
 * CompositeDisposable, which is cleared together with the view.
 */
package com.elvetor.eko.features.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elvetor.eko.R
import com.elvetor.eko.databinding.FragmentLoginBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.view.ViewUtils
import com.syvavia.ekosdk.login.EkoLoginClient
import com.syvavia.ekosdk.login.EkoLoginOptions
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Backing field for binding; it is null outside the view's lifetime, so reading binding then
     * throws.
     */
    private var _binding: FragmentLoginBinding? = null

    /**
     * Assigned in onCreateView; onViewCreated relies on it already being set.
     */
    private lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts new subscriptions when
     * the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    val ekoLoginOptions= EkoLoginOptions.Builder()
        .loginWithAppId("YOUR_EKO_APP_ID")
        .isDebug(true)
        .build()
    val ekoLoginClient = EkoLoginClient.getClient(ekoLoginOptions)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        loginViewModel =
            ViewModelProvider(this).get(LoginViewModel::class.java)

        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The token arrives asynchronously; only a successful result is forwarded to the view
        // model.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            Log.i("mytoekn :: ", "Firebase token received")
            loginViewModel.setFirebaseToken(it.result.toString())
        }.addOnFailureListener {
            Log.i("mytoekn :: ", "mayloe")
        }

        compositeDisposable.add(
            loginViewModel.loginSubject.subscribe({
                // Any LoginState other than these three is ignored.
                when (it) {
                    is LoginLoading -> {
                        dialogUtils.showLoadingDialog(getString(it.messageId))
                    }
                    is LoginSuccess -> {
                        dialogUtils.dismissLoadingDialog()
                        // The login flag is stored before the dialog; the dialog's button opens
                        // MainActivity and finishes the host activity, so the user cannot go back
                        // to login.
                        pHelper.putBoolean("IS_LOGIN", true)
                        dialogUtils.showMessageOneButtonDialog(
                            getString(R.string.dialog_information),
                            getString(R.string.login_successful),
                            getString(R.string.ok),
                            false
                        ) {
                            startActivity(Intent(requireActivity(),MainActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                    is LoginError -> {
                        dialogUtils.dismissLoadingDialog()
                        dialogUtils.showMessageOneButtonDialog(
                            getString(R.string.error),
                            it.message ?: getString(it.errorRes!!),
                            getString(R.string.ok),
                            true
                        ) {
                        }
                    }
                    else -> {}
                }
            }, {
            })
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnLogin).subscribe({
                val pwd = binding.etPassword.text.toString()
                val username = binding.etUsername.text.toString()

                // Both fields are checked before deciding, so both errors can show at once, and ""
                // clears an earlier error. Example: empty username and filled password mark only
                // the username, and no login is attempted.
                var isCompleted = true
                if (pwd.isEmpty()) {
                    binding.tipPassword.error = "Empty Password"
                    isCompleted = false
                } else {
                    binding.tipPassword.error = ""
                }

                if (username.isEmpty()) {
                    binding.tipUsername.error = "Empty Username"
                    isCompleted = false
                } else {
                    binding.tipUsername.error = ""
                }

                if (isCompleted) {
                    if ("eko" == username && "eko" == pwd) {
                        pHelper.putBoolean("IS_LOGIN", true)
                        startActivity(Intent(requireActivity(),MainActivity::class.java))
                        requireActivity().finish()

                    } else {
                        // On a mismatch, only a warning dialog appears; the typed values stay in
                        // the fields.
                        dialogUtils.showMessageOneButtonDialog(
                            getString(R.string.dialog_warning),
                            "Incorrect username or password",
                            getString(R.string.ok),
                            true
                        ) {

                        }

                    }
                }
            }, {
            })

        )
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnUseSipAccount).subscribe({
                // Uses the same action ID that LoginFragmentDirections.actionLoginToSipLogin
                // wraps.
                findNavController().navigate(R.id.action_login_to_sip_login)
            }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnEkoLogin).subscribe({
                // The outcome comes back through loginSubject and is handled by the subscription
                // above.
                loginViewModel.ekoLogin(requireActivity())
            }, {})
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the click and state subscriptions before the binding they refer to is released.
        compositeDisposable.clear()
        _binding = null
    }
}
