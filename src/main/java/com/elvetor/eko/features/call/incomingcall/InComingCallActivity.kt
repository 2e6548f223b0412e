/*
 * Taps go to InComingCallViewModel, and its events drive the screen. A caller name fills the name
 * and the avatar text. PausedByCall swaps answer and decline for hold-and-answer, end-and-answer
 * and a second decline button. Connected or ended closes the activity. All subscriptions share one
 * CompositeDisposable that onDestroy disposes, and attachBaseContext applies the stored language
 * before any of this.
 */
package com.elvetor.eko.features.call.incomingcall

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.elvetor.eko.R
import com.elvetor.eko.databinding.ActivityInComingCallBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.call.outgoingcall.CalleeName
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallConnected
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallEnded
import com.elvetor.eko.features.call.outgoingcall.PausedByCall
import com.elvetor.eko.util.ImageUtil
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * The ringing incoming call: the caller, answer and decline, and while another call runs, hold
 * and answer or end and answer. It closes once the call is answered (the ongoing call screen takes
 * over) or ends.
 */
@AndroidEntryPoint
class InComingCallActivity : Hilt_InComingCallActivity() {

    /**
     * Created on first access, the subscription in onCreate, so the view model's init runs there
     * and its delayed first events arrive after the subscription exists.
     */
    private val inComingCallViewModel: InComingCallViewModel by viewModels()

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: ActivityInComingCallBinding? = null
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var async: Async

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityInComingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sdvBackground.controller = ImageUtil.buildControllerId(
            R.drawable.ic_eko_large, binding.sdvBackground.controller, 250, 250
        )

        // Some view model events come from a delayed Single, which runs off the main thread, so
        // events move to the main thread before any view is touched.
        compositeDisposable.add(
            inComingCallViewModel.inComingSubject
                .observeOn(async.mainThread())
                .subscribe({
                    when (it) {
                        is CalleeName -> {
                            binding.tvReceiverName.text = it.name
                            // Without both name parts there are no initials, so the avatar takes
                            // the first character of the shown name. A caller with no matching
                            // contact arrives with both parts null.
                            if (it.firstName.isNullOrEmpty() || it.lastName.isNullOrEmpty()) {
                                binding.tvReceiverAvatar.text = it.name.take(1)
                            } else {
                                binding.tvReceiverAvatar.text =
                                    NameUtils.subStrNameImage(it.firstName, it.lastName!!)
                            }
                        }
                        // Another call runs: answering holds or ends it.
                        is PausedByCall -> {
                            binding.ibHoldAndAccept.visible()
                            binding.tvHoldAndAccept.visible()
                            binding.ibEndAndAccept.visible()
                            binding.tvEndAndAccept.visible()
                            binding.btnDropCall1.visible()
                            binding.tvDropCall1.visible()
                            binding.btnAcceptCall.gone()
                            binding.tvAcceptCall.gone()
                            binding.btnDropCall.gone()
                            binding.tvDeclineCall.gone()
                        }
                        // OutGoingCallEnded is also what the view model posts when no ringing call
                        // was found, so the screen closes then too.
                        OutGoingCallConnected, OutGoingCallEnded -> finish()
                        else -> {}
                    }
                }, {})
        )

        // Accept answers without touching other calls; the hold and end variants below are the
        // ones offered while another call runs.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnAcceptCall)
                .subscribe({
                    inComingCallViewModel.acceptCall()
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnDropCall)
                .subscribe({
                    inComingCallViewModel.declineCall()
                }, {})
        )

        // The decline button of the PausedByCall layout, shown in place of btnDropCall; both
        // decline the same way.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnDropCall1)
                .subscribe({
                    inComingCallViewModel.declineCall()
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibHoldAndAccept)
                .subscribe({
                    inComingCallViewModel.holdAndAcceptCall()
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibEndAndAccept)
                .subscribe({
                    inComingCallViewModel.endAndAcceptCall()
                }, {})
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cuts the click streams and the view model's events, so they stop reaching this binding.
        compositeDisposable.dispose()
    }

    /**
     * The CHOSEN_LANGUAGE preference is applied before the activity's resources exist.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed on unchanged, with no locale applied.
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            // Read through an entry point on the application, because field injection only runs
            // once the context is available, which is after this method.
            val hiltEntryPoint: PreferenceHelperEntryPoint = EntryPointAccessors.fromApplication(
                newBase, PreferenceHelperEntryPoint::class.java
            )

            val pHelper: PreferenceHelper = hiltEntryPoint.getPHelper()
            val chosenLanguage = pHelper.getString("CHOSEN_LANGUAGE")
            val locale = Locale(chosenLanguage)
            // The activity attaches to the context that ContextUtils.updateLocale returns for the
            // stored language code.
            super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
        }
    }
}
