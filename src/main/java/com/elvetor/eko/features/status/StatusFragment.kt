/*
 * Shows the registration state as a status LED and a text label. It does this by observing
 * statusSubject of a StatusViewModel scoped to this fragment. The subscription lives from
 * onViewCreated to onDestroyView.
 */
package com.elvetor.eko.features.status

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elvetor.eko.databinding.FragmentStatusBinding
import com.elvetor.eko.domain.rx.Async

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class StatusFragment : Hilt_StatusFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentStatusBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var async : Async

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val statusViewModel: StatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new subscription is made each time the view is created and cleared in onDestroyView,
        // so each view gets one; clear rather than dispose keeps the container usable for the next
        // view.
        compositeDisposable.add(
            statusViewModel.statusSubject
                .observeOn(async.mainThread())
                .subscribe({
                    when(it){
                        is RegistrationStatus -> {
                            // statusId is used as a drawable resource id and status as a string
                            // resource id.
                            binding.ivStatusLed.setBackgroundResource(it.statusId)
                            binding.tvStatus.text = getString(it.status)
                        }
                    }
                },{
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        _binding = null
    }
}
