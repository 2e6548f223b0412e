/*
 * Shows a paged, searchable contact list split into three tabs ("Company", "Contact",
 * "Favourite"), and offers a manual contact sync. Tab clicks and search text become FilterContact
 * values pushed into the view model's mutableFilter. The view model's contact stream feeds paging
 * data into ContactPagingAdapter, while contactStatusSubject and contactSubject drive tab
 * highlighting, the loading dialog, empty messages and the last-updated text. A local broadcast
 * receiver reacts to sync outcomes by reloading the list and re-reading the update date. The
 * `type` field is state shared by the tab clicks, the search stream and the empty-state listener,
 * and all subscriptions and the receiver are rebuilt for each view and torn down in onDestroyView.
 */
package com.elvetor.eko.features.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvetor.eko.R
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.databinding.FragmentContactBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.visible
import com.elvetor.eko.util.TimeUtils
import com.elvetor.eko.util.view.ViewUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.text.Regex

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment() {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentContactBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so any callback that touches the views must
     * be disposed before then.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Holds every Rx subscription made in onViewCreated. onDestroyView clears it so the next view
     * can add to it again, and onDestroy disposes it for good.
     */
    private val compositeDisposable = CompositeDisposable()
    private val contactViewModel by viewModels<ContactViewModel>()
    private val remoteConfig = Firebase.remoteConfig

    /**
     * Built once per fragment instance and kept across view recreations, which is why
     * onViewCreated swaps load-state listeners on it instead of creating a new adapter. The first
     * lambda opens the detail screen for a tapped contact; the second collects the contact's
     * numbers for calling.
     */
    private val contactPagingAdapter: ContactPagingAdapter by lazy {
        ContactPagingAdapter({ contact ->
            val action = ContactFragmentDirections.actionContactToContactDetail(contact)
            findNavController().navigate(action)
        }, { contact ->
            val numberList = mutableListOf<String>()
            if (contact?.shortNumber?.isNotEmpty() == true) {
                numberList.add("Short: ${contact.shortNumber}")
            }
            if (contact?.telephone?.isNotEmpty() == true) {
                numberList.add("Tel: ${contact.telephone}")
            }
            if (contact?.mobile?.isNotEmpty() == true) {
                numberList.add("Mob: ${contact.mobile}")
            }
            if (numberList.isEmpty()) {
                dialogUtils.showMessageOneButtonDialog(
                    getString(R.string.dialog_information),
                    getString(R.string.contact_no_number_in_contact),
                    getString(R.string.ok),
                    true
                ) {}
            } else {
                // Whatever string the dialog passes back is sent unchanged to the dial pad
                // destination.
                dialogUtils.showNumberListDialog(
                    getString(R.string.contact_choose_a_number),
                    numberList
                ) { number ->
                    val action = ContactFragmentDirections.actionContactToDialPad(number)
                    findNavController().navigate(action)
                }
            }
        })
    }

    /**
     * Completion reloads the pages and re-reads the update date; failure only re-reads the date.
     * Any other action is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "COMPLETE_CONTACT_SYNC" -> {
                    contactPagingAdapter.refresh()
                    contactViewModel.getLatestUpdatedDate()
                }
                "FAIL_CONTACT_SYNC" -> {
                    contactViewModel.getLatestUpdatedDate()
                }
            }
        }
    }

    /**
     * Lazy so that requireContext runs only once the fragment is attached; its first use is in
     * onCreateView.
     */
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireContext())
    }

    /**
     * Selected tab, one of "Company", "Contact" or "Favourite". Because it is a fragment field, it
     * outlives the view, so the initial filter sent in onViewCreated reuses the last chosen tab.
     */
    private var type: String = "Company"

    /**
     * The listener added by the current view, stored so that the next onViewCreated can remove it.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Rotation for the sync button, loaded once and reused on every sync click.
     */
    private val anim: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clockwise)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The action bar, bottom navigation and status area are shown only when the host is
        // MainActivity; other hosts are left unchanged.
        if (activity is MainActivity) {
            (activity as MainActivity).showActionBar()
            (activity as MainActivity).showBottomNavigation()
            (activity as MainActivity).showStatusFragment()
        }

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        // The receiver is registered here and unregistered in onDestroyView, so sync broadcasts
        // are handled only while a view exists.
        val localIntentFilter = IntentFilter()
        localIntentFilter.addAction("FAIL_CONTACT_SYNC")
        localIntentFilter.addAction("COMPLETE_CONTACT_SYNC")
        localBroadcastManager.registerReceiver(
            broadcastReceiver,
            localIntentFilter
        )
        return binding.root
    }

    /**
     * dispose is final: any disposable added afterwards is disposed at once, unlike the clear in
     * onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        contactViewModel.resetStatus()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the format string with the user's short number read from preferences.
        binding.tvOwnNumber.text = String.format(
            getString(R.string.contact_my_number_is),
            pHelper.getString("USER_SHORT_NUMBER")
        )

        // Shows the tab's empty message only when the source refresh has finished, append has
        // reached the end, and the adapter holds no items. For example, a Favourite search that
        // matches nothing ends with refresh NotLoading, endOfPaginationReached true and itemCount
        // 0, so contact_favourite_empty is shown. Any other combination, including a refresh still
        // loading, shows the list.
        val listener: (CombinedLoadStates) -> Unit = {
            if (it.source.refresh is LoadState.NotLoading &&
                it.append.endOfPaginationReached &&
                contactPagingAdapter.itemCount < 1
            ) {
                binding.rvContact.gone()
                binding.tvContactError.visible()
                if (type == "Contact") {
                    binding.tvContactError.visible()
                    binding.tvContactError.text = requireContext().getString(R.string.contact_custom_empty)
                } else if (type == "Favourite") {
                    binding.tvContactError.visible()
                    binding.tvContactError.text = requireContext().getString(R.string.contact_favourite_empty)
                } else {
                    binding.tvContactError.visible()
                    binding.tvContactError.text = requireContext().getString(R.string.contact_company_empty)
                }
            } else {
                binding.rvContact.visible()
                binding.tvContactError.gone()
            }
        }
        // The new view's listener is added before the previous view's one is removed: Paging
        // stops calling its listeners for good once the last one is removed.
        contactPagingAdapter.addLoadStateListener(listener)
        loadStateListener?.let { contactPagingAdapter.removeLoadStateListener(it) }
        loadStateListener = listener
        binding.rvContact.apply {
            layoutManager =
                LinearLayoutManager(context) // specify an viewManager
            adapter = contactPagingAdapter
        }

        // The 250 ms debounce emits only after typing pauses. Each emission pairs the current tab
        // with the text.
        compositeDisposable.add(
            ViewUtils.fromSearchView(binding.searchContact)
                .debounce(250, TimeUnit.MILLISECONDS)
                .subscribe({
                    contactViewModel.mutableFilter.onNext(FilterContact(type, it))
                }, {})
        )

        // Sends one filter 100 ms after setup, built from the current tab and the trimmed query,
        // so the list loads without waiting for the user to type.
        compositeDisposable.add(
            Single.just(1).delay(100, TimeUnit.MILLISECONDS).subscribe({
                contactViewModel.mutableFilter
                    .onNext(
                        FilterContact(
                            type,
                            binding.searchContact.query.trim().toString()
                        )
                    )
            }, {})
        )

        // submitData is tied to the view's lifecycle, so the adapter stops collecting a page
        // stream once this view is destroyed.
        compositeDisposable.add(
            contactViewModel.contact
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    contactPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }, {})
        )

        // Restores the tab highlight from the stored status. The named tab gets
        // background_login_button and the other two get background_contact_idle; any other status
        // value leaves the buttons unchanged.
        compositeDisposable.add(
            contactViewModel.contactStatusSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    if (it is Status) {
                        when (it.status) {
                            "Company" -> {
                                binding.btnCompany.setBackgroundResource(R.drawable.background_login_button)
                                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_contact_idle)
                                binding.btnContacts.setBackgroundResource(R.drawable.background_contact_idle)
                            }
                            "Contact" -> {
                                binding.btnContacts.setBackgroundResource(R.drawable.background_login_button)
                                binding.btnCompany.setBackgroundResource(R.drawable.background_contact_idle)
                                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_contact_idle)
                            }
                            "Favourite" -> {
                                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_login_button)
                                binding.btnCompany.setBackgroundResource(R.drawable.background_contact_idle)
                                binding.btnContacts.setBackgroundResource(R.drawable.background_contact_idle)
                            }
                        }
                    }
                }, {})
        )

        // Screen events arrive 200 ms late, on the main thread. The three list events hide the
        // error text and show the list. The three empty events each show a fixed message,
        // regardless of `type`. ContactError only closes the loading dialog, and ContactLoading
        // opens it.
        compositeDisposable.add(
            contactViewModel.contactSubject
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    when (it) {
                        is ShowContactList -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.tvContactError.gone()
                            binding.rvContact.visible()
                        }
                        is ShowFavouriteList -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.tvContactError.gone()
                            binding.rvContact.visible()
                        }
                        is ShowAllCustomContactList -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.tvContactError.gone()
                            binding.rvContact.visible()
                        }
                        is ContactEmpty -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.rvContact.gone()
                            binding.tvContactError.visible()
                            binding.tvContactError.text = requireContext().getString(R.string.contact_company_empty)
                        }
                        is FavContactEmpty -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.rvContact.gone()
                            binding.tvContactError.visible()
                            binding.tvContactError.text = requireContext().getString(R.string.contact_favourite_empty)
                        }
                        is CustomContactEmpty -> {
                            dialogUtils.dismissLoadingDialog()
                            binding.rvContact.gone()
                            binding.tvContactError.visible()
                            binding.tvContactError.text = requireContext().getString(R.string.contact_custom_empty)
                        }
                        is ContactError -> {
                            dialogUtils.dismissLoadingDialog()
                        }
                        is ContactLoading -> {
                            dialogUtils.showLoadingDialog(getString(R.string.contact_getting_contact))
                        }
                        is UpdatingContact -> {
                            // The information dialog appears only when isStart is false. In both
                            // cases the date text switches to "in progress" and the sync button
                            // stays disabled until a ShowContactLatestUpdateDate event re-enables
                            // it.
                            if (!it.isStart) {
                                dialogUtils.showMessageOneButtonDialog(
                                    getString(R.string.contact_updating),
                                    getString(R.string.contact_updating_in_progress),
                                    getString(R.string.contact_update_btn_ok),
                                    true
                                ) { }
                            }

                            binding.tvUpdatedAt.text = getString(R.string.contact_updating_in_progress)
                            binding.ibUpdateContact.isEnabled = false
                        }
                        is ShowContactLatestUpdateDate -> {
                            binding.ibUpdateContact.isEnabled = true
                            // The date is formatted in the language stored under CHOSEN_LANGUAGE.
                            binding.tvUpdatedAt.text = String.format(
                                getString(R.string.contact_last_updated_at),
                                TimeUtils.getDate(it.date, pHelper.getLanguage("CHOSEN_LANGUAGE"))
                            )
                        }
                        else -> {}
                    }
                }, {})
        )


        // These calls come after the subscriptions to contactStatusSubject and contactSubject are
        // set up, so whatever they emit finds a subscriber already attached.
        contactViewModel.getStatus()

        contactViewModel.getLatestUpdatedDate()

        // Each tab click highlights its button, sets `type`, invalidates the current data source
        // and notifies the adapter. It then emits a filter for the new tab with the trimmed query,
        // so the list reloads for that tab with the same search text.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnFavouriteContact).subscribe({
                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_login_button)
                binding.btnCompany.setBackgroundResource(R.drawable.background_contact_idle)
                binding.btnContacts.setBackgroundResource(R.drawable.background_contact_idle)
                type = "Favourite"
                contactViewModel.dataSource.invalidate()
                contactPagingAdapter.notifyDataSetChanged()
                contactViewModel.mutableFilter
                    .onNext(FilterContact("Favourite", binding.searchContact.query.trim().toString()))
            }, {})
        )

        // Same steps as the Favourite handler, for the "Contact" tab.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnContacts).subscribe({
                binding.btnContacts.setBackgroundResource(R.drawable.background_login_button)
                binding.btnCompany.setBackgroundResource(R.drawable.background_contact_idle)
                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_contact_idle)
                type = "Contact"
                contactViewModel.dataSource.invalidate()
                contactPagingAdapter.notifyDataSetChanged()
                contactViewModel.mutableFilter
                    .onNext(FilterContact("Contact", binding.searchContact.query.trim().toString()))
            }, {})
        )

        // Same steps as the Favourite handler, for the "Company" tab.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnCompany).subscribe({
                binding.btnCompany.setBackgroundResource(R.drawable.background_login_button)
                binding.btnFavouriteContact.setBackgroundResource(R.drawable.background_contact_idle)
                binding.btnContacts.setBackgroundResource(R.drawable.background_contact_idle)
                type = "Company"
                contactViewModel.dataSource.invalidate()
                contactPagingAdapter.notifyDataSetChanged()

                contactViewModel.mutableFilter.onNext(FilterContact(type, binding.searchContact.query.trim().toString()))
            }, {})
        )

        // The 100 ms debounce collapses rapid taps into one. If Remote Config demands an update,
        // ForceUpdateActivity opens and the host activity finishes. Otherwise the sync service
        // starts in the foreground with FORCE_CONTACT_UPDATE set, the icon spins, and the view
        // model is told that an update has started.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibUpdateContact)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(async.mainThread())
                .subscribe({
                    if (isUpdateRequired()) {
                        startActivity(Intent(requireContext(), ForceUpdateActivity::class.java))
                        requireActivity().finish()
                    } else {
                        val intent = Intent(requireContext(), UpdateContactService::class.java)
                        intent.putExtra("FORCE_CONTACT_UPDATE", true)
                        ContextCompat.startForegroundService(requireContext(), intent)
                        binding.ibUpdateContact.animation = anim
                        anim.start()
                        contactViewModel.updateContact()
                    }
                }, {})
        )

        // Warns that results may be incomplete, only when the search box gains focus while the
        // CONTACT_SYNC_IN_PROGRESS preference is true.
        binding.searchContact.setOnQueryTextFocusChangeListener { _, b ->
            if (b && pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")) {
                dialogUtils.showMessageOneButtonDialog(
                    getString(R.string.dialog_information),
                    getString(R.string.contact_search_not_accurate),
                    getString(R.string.contact_update_btn_ok),
                    true
                ) { }
            }
        }
    }

    /**
     * The add-contact menu is inflated only when the host is MainActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (activity is MainActivity) {
            inflater.inflate(R.menu.menu_contact, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_contact -> {
                findNavController().navigate(R.id.action_contact_to_add_contact)
            }
        }
        // The result always comes from super, even after the add-contact item has navigated.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the subscriptions cancels delayed emissions that are still pending and would
     * otherwise reach the nulled binding. Unregistering the receiver balances the registration
     * made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        compositeDisposable.clear()
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Only a non-empty all-digit value counts; it is parsed and compared with 76. For example,
     * "80" gives true, while "76", "" or "8a" gives false. getString returns the currently active
     * value, and the task returned by fetch is not waited on here.
     */
    private fun isUpdateRequired(): Boolean {
        var isUpdate = false
        remoteConfig.fetch()
        val minVersionString = remoteConfig.getString("min_android_version_number")
        if (minVersionString.isNotEmpty() && minVersionString.matches(Regex("^\\d+$"))) {
            val minVersion = minVersionString.toInt()
            if (minVersion > 76) {
                isUpdate = true
            }
        }
        return isUpdate
    }
}
