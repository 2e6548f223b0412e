/*
 * Screen for entering a new contact's names, phone numbers and email, which it hands to
 * AddContactViewModel for saving. Saving starts from the options menu and needs both name fields
 * to be non-empty; otherwise their input layouts show an error and nothing is sent. In
 * onViewCreated the fragment subscribes to the view model's addContactSubject and reacts only to
 * AddContactSuccess, showing a dialog whose OK button pops back. Back presses, from the system or
 * the toolbar home item, open a confirm-leave dialog instead of leaving at once. The binding and
 * the subscription last from view creation until onDestroyView, which releases both.
 */
package com.elvetor.eko.features.addcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.elvetor.eko.R
import com.elvetor.eko.databinding.FragmentAddContactBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class AddContactFragment : Hilt_AddContactFragment() {

    private var _binding: FragmentAddContactBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var async: Async

    private val addContactViewModel: AddContactViewModel by viewModels()

    /**
     * Holds the state subscription; clear() in onDestroyView drops it but leaves the container
     * usable, so a recreated view can add a new subscription.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment; the next line also requires the host to be MainActivity, or the cast throws.
        setHasOptionsMenu(true)
        (activity as MainActivity).hideBottomNavigation()
        _binding = FragmentAddContactBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        compositeDisposable.add(
            addContactViewModel
                .addContactSubject
                .subscribeOn(async.mainThread())
                .subscribe({
                    // Loading and error states fall into the empty else branch, and the error
                    // callback below is empty too, so only success changes the screen.
                    when (it) {
                        is AddContactSuccess -> {
                            dialogUtils.showMessageOneButtonDialog(
                                requireContext().getString(R.string.add_contact_success_title),
                                requireContext().getString(R.string.add_contact_success_message),
                                requireContext().getString(R.string.ok),
                                true,
                                positiveClicked = {
                                    findNavController().popBackStack()
                                }
                            )
                        }
                        else -> {}
                    }
                }, {

                })
        )

        // Bound to viewLifecycleOwner so the callback is removed along with the view; while it is
        // registered it replaces the default back behaviour with the leave dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            onBackPressed()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_contact, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_save_contact -> {
                // Both fields are checked separately rather than with a short-circuit, so both
                // errors can show at once; for example, two empty names mark both layouts.
                val firstName = if (binding.etFirstName.text!!.isEmpty()) {
                    binding.tipFirstName.error = requireContext().getString(R.string.required)
                    false
                } else {
                    // Replaces any message left by an earlier failed attempt.
                    binding.tipFirstName.error = ""
                    true
                }
                val lastName = if (binding.etLastName.text!!.isEmpty()) {
                    binding.tipLastName.error = requireContext().getString(R.string.required)
                    false
                } else {
                    binding.tipLastName.error = ""
                    true
                }
                if (firstName && lastName) {
                    // Telephone, mobile and email are not checked and may be empty; the last
                    // argument is always an empty string.
                    addContactViewModel.saveContact(
                        binding.etFirstName.text.toString(),
                        binding.etLastName.text.toString(),
                        binding.etTelephone.text.toString(),
                        binding.etMobile.text.toString(),
                        binding.etEmail.text.toString(),
                        ""
                    )
                }
                // Returns true even when validation fails, so the click counts as handled either
                // way.
                true
            }
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Shared by the system back callback and the toolbar home item; only the positive button pops
     * the back stack, and cancel leaves the form as it is.
     */
    private fun onBackPressed() {
        dialogUtils.showMessageTwoButtonDialog(
            requireContext().getString(R.string.add_contact_leave_title),
            requireContext().getString(R.string.add_contact_leave_message),
            requireContext().getString(R.string.add_contact_leave),
            requireContext().getString(R.string.cancel),
            false,
            positiveClicked = {
                findNavController().popBackStack()
            },
            negativeClicked = {

            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the state subscription together with the view, so a late success event cannot show
        // a dialog for a view that is gone.
        compositeDisposable.clear()
        _binding = null
    }

}
