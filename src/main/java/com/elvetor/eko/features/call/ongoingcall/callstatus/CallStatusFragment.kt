/*
 * Shows the account registration status and call-quality icon for an ongoing call, and hands taps
 * on the stats button to the hosting activity. The view model's subject emits states, and the
 * fragment delays each by 100 ms and moves it to the main thread. It then writes either the LED
 * background and status text or the stats button image. Both subscriptions share one
 * CompositeDisposable, which is cleared when the view goes and disposed when the fragment is
 * destroyed.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elvetor.eko.databinding.FragmentCallStatusBinding
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity
import com.elvetor.eko.util.view.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class CallStatusFragment : Hilt_CallStatusFragment() {

    private val callStatusViewModel: CallStatusViewModel by viewModels()
    private var _binding: FragmentCallStatusBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, so view work must stay
     * inside it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var async: Async

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subject does not replay, so a state emitted while no view is subscribed is lost; the
        // view model's first emissions are delayed 100 ms, which lets this subscription catch
        // them.
        callStatusViewModel.callStatusSubject
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({ state ->
                when (state) {
                    is CallRegistrationState -> {
                        binding.ivStatusLed.setBackgroundResource(state.statusId)
                        binding.tvStatus.text = getString(state.status)
                    }
                    is StatusIcon -> binding.statsButton.setImageResource(state.drawableId)
                }
            }) {}
            .also {
                compositeDisposable.add(it)
            }

        ViewUtils.bindClick(binding.statsButton).subscribe({
            (requireActivity() as OnGoingCallActivity).showStats()
        }) {}.also {
            compositeDisposable.add(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear rather than dispose, so the same container accepts the new subscriptions when the
        // view is recreated.
        compositeDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions from onViewCreated are cleared in onDestroyView; the container is released here.
        compositeDisposable.dispose()
    }
}
