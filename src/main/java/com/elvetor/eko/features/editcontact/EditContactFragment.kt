/*
 * Shows a form prefilled from the contact passed as a navigation argument, checks it when the save
 * menu item is tapped, and hands the edited values to EditContactViewModel. The view model's
 * editContactSubject sends states back, and the subscription made in onViewCreated reacts only to
 * success, with a dialog whose button leaves the screen. Back presses, from the system or the
 * toolbar home item, go through onBackPressed, which asks for confirmation before leaving. Because
 * binding is read through a non-null assertion, any code that touches the views must run after
 * onCreateView.
 */
package com.elvetor.eko.features.editcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvetor.eko.R
import com.elvetor.eko.databinding.FragmentEditContactBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class EditContactFragment : Hilt_EditContactFragment() {

    private var _binding: FragmentEditContactBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val editContactViewModel: EditContactViewModel by viewModels()
    private val args: EditContactFragmentArgs by navArgs()

    @Inject lateinit var async: Async
    @Inject lateinit var dialogUtils: DialogUtils

    /**
     * Holds the view-model subscription until onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Hides the host's bottom navigation as soon as the fragment is created; the cast throws if
     * the host activity is not MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditContactBinding.inflate(inflater, container, false)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, so the save
        // item would not appear.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no contact argument, every field gets setText(null) and stays empty.
        val contact = args.contact
        binding.etFirstName.setText(contact?.firstName)
        binding.etLastName.setText(contact?.lastName)
        binding.etTelephone.setText(contact?.telephone)
        binding.etMobile.setText(contact?.mobile)
        binding.etEmail.setText(contact?.email)

        // Work is subscribed on the IO scheduler and observed on the main thread, so the dialog
        // and navigation below run on the UI thread; errors from the stream are swallowed by the
        // empty handler.
        compositeDisposable.add(editContactViewModel.editContactSubject
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({ state ->
                when (state) {
                    // Loading and error states leave the screen unchanged.
                    EditContactLoading -> {  }
                    EditContactSuccess -> {
                        val title = requireContext().getString(R.string.add_contact_success_title)
                        val message = requireContext().getString(R.string.edit_contact_success_message)
                        val button = requireContext().getString(R.string.ok)
                        dialogUtils.showMessageOneButtonDialog(
                            title,
                            message,
                            button,
                            cancelable = true
                        ) {
                            // The screen is left only once the user confirms the success dialog.
                            findNavController().popBackStack()
                        }
                    }
                    EditContactError -> {  }
                }
            }, {

            }))

        // Bound to viewLifecycleOwner so the callback goes away with the view; while active it
        // replaces the default back action with the confirmation dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_contact, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_save_contact -> {
                // Both fields are checked before deciding, so both errors can show at once; for
                // example, an empty first name with a filled last name sets only tipFirstName's
                // error and saves nothing.
                var isFirstNameValid = false
                var isLastNameValid = false

                if (binding.etFirstName.text!!.isEmpty()) {
                    binding.tipFirstName.error = requireContext().getString(R.string.required)
                } else {
                    // The empty string replaces any earlier required message on the field.
                    binding.tipFirstName.error = ""
                    isFirstNameValid = true
                }

                if (binding.etLastName.text!!.isEmpty()) {
                    binding.tipLastName.error = requireContext().getString(R.string.required)
                } else {
                    binding.tipLastName.error = ""
                    isLastNameValid = true
                }

                if (isFirstNameValid && isLastNameValid) {
                    // Saving requires a contact argument; its id and favourite flag are passed on
                    // unchanged, while the other values come from the form.
                    val originalContact = args.contact!!
                    editContactViewModel.editContact(
                        originalContact.id,
                        binding.etFirstName.text.toString(),
                        binding.etLastName.text.toString(),
                        binding.etTelephone.text.toString(),
                        binding.etMobile.text.toString(),
                        binding.etEmail.text.toString(),
                        "",
                        originalContact.isFavourite
                    )
                }

                // The item counts as handled even when validation fails.
                true
            }
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                // Items other than save and home get the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Leave pops the back stack, while Cancel runs an empty handler so the user stays on the form.
     */
    private fun onBackPressed() {
        val title = requireContext().getString(R.string.add_contact_leave_title)
        val message = requireContext().getString(R.string.add_contact_leave_message)
        val buttonLeft = requireContext().getString(R.string.add_contact_leave)
        val buttonRight = requireContext().getString(R.string.cancel)
        dialogUtils.showMessageTwoButtonDialog(
            title,
            message,
            buttonLeft,
            buttonRight,
            cancelable = false,
            positiveClicked = {
                findNavController().popBackStack()
            },
            negativeClicked = {

            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription made in onViewCreated; a disposed CompositeDisposable disposes
        // anything added to it later.
        compositeDisposable.dispose()
    }
}
