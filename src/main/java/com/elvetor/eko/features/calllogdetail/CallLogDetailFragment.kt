/*
 * Shows one call log chosen by a navigation argument: a header with initials, name, number and
 * company, plus the list of its individual call entries. In onViewCreated it asks the view model
 * to load the log by id, then subscribes to callLogDetailSubject and renders ShowCallLogDetail
 * states on the main thread. A click on the dial button navigates to the dial pad with the view
 * model's short number. The binding exists only between onCreateView and onDestroyView, and both
 * subscriptions live in cDisposable, which is cleared with the view and disposed with the
 * fragment.
 */
package com.elvetor.eko.features.calllogdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvetor.eko.databinding.FragmentCallLogDetailBinding
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class CallLogDetailFragment : Hilt_CallLogDetailFragment() {

    private var _binding: FragmentCallLogDetailBinding? = null
    /**
     * Throws when used while _binding is null, that is outside the onCreateView to onDestroyView
     * window. Subscription callbacks touch it, so they must be cleared before the view goes away.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var async: Async

    private lateinit var callLogDetailViewModel: CallLogDetailViewModel
    private val cDisposable = CompositeDisposable()
    private val args: CallLogDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the constructor's read of pHelper happens at first use in setupRecyclerView, after
     * Hilt has injected the field. The same adapter is reused when the view is recreated.
     */
    private val callLogDetailAdapter by lazy { CallLogDetailAdapter(pHelper) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The status fragment is hidden only when the host is MainActivity; any other host is left
        // untouched.
        if (activity is MainActivity) (activity as MainActivity).hideStatusFragment()

        // Scoped to this fragment, so the view model and its loaded data outlive view recreation.
        callLogDetailViewModel = ViewModelProvider(this).get(CallLogDetailViewModel::class.java)
        _binding = FragmentCallLogDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()

        // The load is requested before the subscription below exists, so whether its result
        // reaches the subscriber depends on how callLogDetailSubject replays values.
        callLogDetailViewModel.getCallLogDetail(args.callLogId)

        val subCallLogDetail =
            callLogDetailViewModel.callLogDetailSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    { uiInfo ->
                        when (uiInfo) {
                            is ShowCallLogDetail -> {
                                val showCallLogDetail = uiInfo

                                val contact =
                                    showCallLogDetail.fullCallLog.contact

                                // Without a contact, the short number serves as both the initials
                                // text and the name. With a contact, the initials come from
                                // NameUtils and the name joins first and last name with a space.
                                val name = if (contact == null) {
                                    binding.tvCallLogFirst.text =
                                        showCallLogDetail.fullCallLog.callLog.shortNumber
                                    showCallLogDetail.fullCallLog.callLog.shortNumber
                                } else {
                                    binding.tvCallLogFirst.text =
                                        NameUtils.subStrNameImage(
                                            contact.firstName,
                                            contact.lastName
                                        )
                                    contact.firstName + " " + contact.lastName
                                }

                                binding.tvCallLogDetailName.text = name
                                binding.tvCallLogDetailShortNumber.text =
                                    showCallLogDetail.fullCallLog.callLog.shortNumber

                                val callLogList =
                                    showCallLogDetail.fullCallLog.callLogList
                                // The entries are reversed before submission, so rows appear in
                                // the opposite order to callLogList.
                                callLogDetailAdapter.submitList(callLogList.reversed())

                                // The company views are only ever made visible here. With no
                                // contact they are not hidden, so they keep whatever visibility
                                // the layout gives them.
                                if (contact != null) {
                                    binding.tvCallLogDetailCompanyName1Title.visible()
                                    binding.tvCallLogDetailCompanyName1.visible()
                                    binding.viewUnderCompany.visible()
                                    binding.tvCallLogDetailCompanyName.text =
                                        contact.company
                                    binding.tvCallLogDetailCompanyName1.text =
                                        contact.company
                                }
                            }
                        }
                    },
                    {
                    })

        // Both subscriptions are cleared in onDestroyView and made again in onViewCreated.
        cDisposable.add(subCallLogDetail)

        val navigateToDialPad = binding.ibCallLogDetail
        // The short number is read from the view model when the click happens, not when the
        // subscription is made.
        val subNavigateToDialPad = ViewUtils.bindClick(navigateToDialPad)
            .subscribe({
                val action =
                    CallLogDetailFragmentDirections.callLogDetailToDialPad(
                        callLogDetailViewModel.getShortNumber()
                    )
                findNavController().navigate(action)
            }, {

            })
        cDisposable.add(subNavigateToDialPad)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // onViewCreated. It runs before _binding is nulled so no callback reaches a null binding.
        cDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() makes the container reject later additions, which is why it waits until the
        // fragment itself is destroyed.
        cDisposable.dispose()
    }

    private fun setupRecyclerView() {
        binding.rvCallLog.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = callLogDetailAdapter
        }
    }
}
