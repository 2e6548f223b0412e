/*
 * Shows one contact's details and lets the user dial its numbers, toggle it as a favourite, and
 * delete or edit it when its status is "CUSTOM". The contact passed in the navigation arguments is
 * shown first, then the view model is asked to load it by id. Button taps become view model calls.
 * The results come back as events on detailSubject, and a single subscriber redraws the views,
 * keeps the local contact in step and shows dialogs. Every subscription goes into one
 * CompositeDisposable, which is cleared with the view and disposed with the fragment.
 */
package com.elvetor.eko.features.contactdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvetor.eko.R
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.databinding.FragmentContactDetailBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class ContactDetailFragment : Hilt_ContactDetailFragment() {

    private lateinit var contactDetailViewModel: ContactDetailViewModel

    private var _binding: FragmentContactDetailBinding? = null
    /**
     * The getter throws if read before onCreateView sets _binding or after onDestroyView clears
     * it, so every use must fall inside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Set from the navigation arguments in onViewCreated and replaced on each ShowContact event.
     * The click handlers and the options menu read whichever value is current.
     */
    private lateinit var contact: Contact

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Holds the click and detailSubject subscriptions made in onViewCreated, so they can all be
     * cleared together in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    var menu: Menu? = null

    private val args: ContactDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be called for the action bar.
        setHasOptionsMenu(true)

        // The chrome is changed only when the host is MainActivity. Any other host is left as it
        // is.
        if (activity is MainActivity) {
            (activity as MainActivity).hideBottomNavigation()
            (activity as MainActivity).showActionBar()
        }

        // Scoped to this fragment, so the view model and its detailSubject last only as long as
        // this fragment instance.
        contactDetailViewModel = ViewModelProvider(this).get(ContactDetailViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentContactDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument is asserted non-null, so navigating here without a contact throws at this
        // point.
        contact = args.contact!!
        // The id comes from the argument contact. ShowContact events on detailSubject then
        // overwrite contact and fill in the views.
        contactDetailViewModel.getContactById(args.contact!!.id)

        // Only "CUSTOM" contacts can be deleted. The same check decides whether the edit menu is
        // inflated in onCreateOptionsMenu.
        if (contact.status == "CUSTOM") {
            binding.btnDeleteContact.visible()
        } else {
            binding.btnDeleteContact.gone()
        }

        // Each bindClick stream is subscribed here and added to compositeDisposable, so the taps
        // stop reaching the handler once the view is destroyed.
        ViewUtils.bindClick(binding.btnDeleteContact)
            .subscribe({

                // Deletion runs only on the positive button. Cancel or dismissal does nothing, and
                // success comes back as DeleteContactSuccess.
                dialogUtils.showMessageTwoButtonDialog(
                    title = getString(R.string.dialog_warning),
                    message = getString(R.string.contact_detail_delete_message),
                    positive = getString(R.string.ok),
                    negative = getString(R.string.cancel),
                    cancelable = true,
                    positiveClicked = {
                        contactDetailViewModel.deleteContact(contact)
                    },
                    negativeClicked = {}
                )

            }, {

            }).also { compositeDisposable.add(it) }

        ViewUtils.bindClick(binding.btnAddToFavourite)
            .subscribe({
                // The choice rests on the local flag, which the two favourite success branches
                // below set. For example, after AddToFavouriteSuccess the flag is true, so the
                // next tap calls removeFromFavourite.
                if (contact.isFavourite) {
                    contactDetailViewModel.removeFromFavourite(contact)
                } else {
                    contactDetailViewModel.addToFavourite(contact)
                }
            }, {

            }).also { compositeDisposable.add(it) }

        ViewUtils.bindClick(binding.ibCall)
            .subscribe({
                // The short number is asserted non-null. ShowContact makes ibCall visible only
                // when shortNumber is non-empty.
                val action =
                    ContactDetailFragmentDirections.actionContactDetailToDialPad(contact.shortNumber!!)
                findNavController().navigate(action)
            }, {

            }).also { compositeDisposable.add(it) }

        ViewUtils.bindClick(binding.ibCallMobile)
            .subscribe({
                // Same pattern as the short-number button, for the mobile number, whose button
                // ShowContact shows only when mobile is non-empty.
                val action =
                    ContactDetailFragmentDirections.actionContactDetailToDialPad(contact.mobile!!)
                findNavController().navigate(action)
            }, {

            }).also { compositeDisposable.add(it) }

        ViewUtils.bindClick(binding.ibCallTelephone)
            .subscribe({
                // Same pattern again, for the telephone number, whose button ShowContact shows
                // only when telephone is non-empty.
                val action =
                    ContactDetailFragmentDirections.actionContactDetailToDialPad(contact.telephone!!)
                findNavController().navigate(action)
            }, {

            }).also { compositeDisposable.add(it) }

        // One subscriber handles every event type by matching on its class. Types not listed fall
        // to the empty else branch and are ignored.
        contactDetailViewModel.detailSubject
            .subscribeOn(async.mainThread())
            .subscribe({

                when (it) {
                    is AddToFavouriteSuccess -> {

                        // The local flag is set instead of reloading the contact, whether or not the
                        // reloaded one came first. This keeps the add/remove choice in the favourite
                        // click handler in step with the button just redrawn.
                        contact.isFavourite = true
                        // Text, icon and background are switched to the "remove" look, the same
                        // set the ShowContact branch uses when isFavourite is true.
                        binding.btnAddToFavourite.text =
                            getString(R.string.contact_detail_remove_favourite)
                        binding.btnAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_favourite,
                            0,
                            0,
                            0
                        )
                        binding.btnAddToFavourite.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_drop_call
                        )

                        // The dialog only informs the user. The positive action is empty, so
                        // dismissing it changes nothing.
                        dialogUtils.showMessageOneButtonDialog(
                            title = getString(R.string.dialog_information),
                            message = getString(R.string.contact_detail_add_fav_message),
                            positive = getString(R.string.ok),
                            cancelable = true,
                            positiveClicked = {

                            }
                        )
                    }
                    is DeleteContactSuccess -> {

                        // The dialog is not cancelable, so the user can only leave through OK. OK
                        // pops this screen off the back stack, away from the deleted contact.
                        dialogUtils.showMessageOneButtonDialog(
                            title = getString(R.string.dialog_information),
                            message = getString(R.string.contact_detail_deleted),
                            positive = getString(R.string.ok),
                            cancelable = false,
                            positiveClicked = {
                                findNavController().popBackStack()
                            }
                        )
                    }
                    is RemoveFromFavouriteSuccess -> {

                        // This mirrors the add case. The flag must be false so the next tap calls
                        // addToFavourite.
                        contact.isFavourite = false
                        // Switches back to the "add" look, the same set ShowContact uses when the
                        // contact is not a favourite.
                        binding.btnAddToFavourite.text =
                            getString(R.string.contact_detail_add_favourite)
                        binding.btnAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_not_favourite,
                            0,
                            0,
                            0
                        )
                        binding.btnAddToFavourite.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_login_button
                        )

                        dialogUtils.showMessageOneButtonDialog(
                            title = getString(R.string.dialog_information),
                            message = getString(R.string.contact_detail_remove_fav_message),
                            positive = getString(R.string.ok),
                            cancelable = true,
                            positiveClicked = {

                            }
                        )
                    }
                    is ShowContact -> {
                        // The loaded contact replaces the argument copy. Later favourite taps,
                        // dial buttons and the edit action therefore use the loaded data.
                        contact = it.contact

                        binding.tvContactDetailName.text = "${contact.firstName} ${contact.lastName}"

                        // The letter view shows whatever NameUtils.subStrNameImage derives from
                        // the first and last names.
                        binding.tvContactDetailFirst.text = NameUtils.subStrNameImage(
                            firstName = contact.firstName,
                            lastName = contact.lastName
                        )

                        binding.tvContactDetailCompanyName.text = contact.company
                        binding.tvContactDetailCompanyName1.text = contact.company
                        binding.tvContactDetailShortNumber.text = contact.shortNumber

                        // The comparison with true sends a null flag down the else branch, so such
                        // a contact shows as not a favourite.
                        if (contact.isFavourite == true) {
                            binding.btnAddToFavourite.text =
                                getString(R.string.contact_detail_remove_favourite)
                            binding.btnAddToFavourite.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_drop_call
                            )
                            binding.btnAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_favourite,
                                0,
                                0,
                                0
                            )
                        } else {
                            binding.btnAddToFavourite.text =
                                getString(R.string.contact_detail_add_favourite)
                            binding.btnAddToFavourite.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_login_button
                            )
                            binding.btnAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_not_favourite,
                                0,
                                0,
                                0
                            )
                        }

                        // Each optional section below is only switched to visible when its field
                        // is non-empty. Nothing in this handler hides a section again.
                        if (!contact.company.isNullOrEmpty()) {
                            binding.tvContactDetailCompanyName1Title.visible()
                            binding.tvContactDetailCompanyName1.visible()
                            binding.viewUnderCompany.visible()
                            binding.tvContactDetailCompanyName1.text = contact.company
                        }

                        if (!contact.shortNumber.isNullOrEmpty()) {
                            binding.tvContactDetailShortNumberTitle.visible()
                            binding.tvContactDetailShortNumber.visible()
                            binding.viewUnderShortNumber.visible()
                            binding.ibCall.visible()
                            binding.tvContactDetailTelephone.text = contact.telephone
                        }

                        if (!contact.telephone.isNullOrEmpty()) {
                            binding.tvContactDetailTelephoneTitle.visible()
                            binding.tvContactDetailTelephone.visible()
                            binding.viewUnderTelephone.visible()
                            binding.ibCallTelephone.visible()
                            binding.tvContactDetailTelephone.text = contact.telephone
                        }

                        if (!contact.mobile.isNullOrEmpty()) {
                            binding.tvContactDetailMobileTitle.visible()
                            binding.tvContactDetailMobile.visible()
                            binding.viewUnderMobile.visible()
                            binding.ibCallMobile.visible()
                            binding.tvContactDetailMobile.text = contact.mobile

                            // The favourite button is constrained below the mobile divider, so it
                            // sits under the last row shown.
                            val params =
                                binding.btnAddToFavourite.layoutParams as ConstraintLayout.LayoutParams
                            params.topToBottom = binding.viewUnderMobile.id
                            binding.btnAddToFavourite.layoutParams = params
                        }

                        if (!contact.email.isNullOrEmpty()) {
                            binding.tvContactDetailEmailTitle.visible()
                            binding.tvContactDetailEmail.visible()
                            binding.viewUnderEmail.visible()
                            binding.tvContactDetailEmail.text = contact.email

                            // The email block runs after the mobile block, so its anchor wins.
                            // With both mobile and email present, the button ends up below
                            // viewUnderEmail.
                            val params =
                                binding.btnAddToFavourite.layoutParams as ConstraintLayout.LayoutParams
                            params.topToBottom = binding.viewUnderEmail.id
                            binding.btnAddToFavourite.layoutParams = params
                        }
                    }
                    else -> {}
                }

            }, {

            }).also { compositeDisposable.add(it) }
    }

    /**
     * The edit menu appears only under MainActivity and only for "CUSTOM" contacts. Other contacts
     * get no menu items from this fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        if (activity is MainActivity) {

            if (contact.status == "CUSTOM") {
                inflater.inflate(R.menu.menu_edit_contact, menu)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The current contact, which is the loaded one once ShowContact has arrived, is passed to
        // the edit screen.
        if (item.itemId == R.id.menu_edit_contact) {
            val action =
                ContactDetailFragmentDirections.actionContactDetailToEditContact(contact)
            findNavController().navigate(action)
        }
        // The superclass result is returned even when the edit item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not held while the fragment
        // itself lives on. Subscriptions made in onViewCreated are cleared with the view, and
        // the container stays usable for the next view.
        compositeDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The container is disposed here, when the fragment itself is destroyed; its click and
        // detailSubject subscriptions are cleared earlier in onDestroyView. An RxJava
        // CompositeDisposable that has been disposed disposes anything added
        // to it afterwards.
        compositeDisposable.dispose()
    }

}
