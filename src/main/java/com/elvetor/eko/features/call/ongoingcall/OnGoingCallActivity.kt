/*
 * Shows the answered call or calls and sends the controls to two view models: callViewModel for
 * call state, names, holding, merging, transfer and ending, and controlViewModel for microphone
 * and audio route. Their events arrive on the main thread and set fields here (calls, currentCall,
 * pausedCalls, remotePausedCalls, the conference flags). updateSlots, updateHoldState and
 * updateCallButtons then redraw from those fields. Slot names are requested per call and filed
 * through pendingNames into slotNames, so a reply stays with its call when the slots swap.
 */
package com.elvetor.eko.features.call.ongoingcall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.databinding.ActivityOnGoingCallBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.call.ControlViewModel
import com.elvetor.eko.features.call.MuteMicrophone
import com.elvetor.eko.features.call.ShowAudioDevicesDialog
import com.elvetor.eko.features.call.SpeakerStatus
import com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadFragment
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatisticsData
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity
import com.elvetor.eko.features.call.outgoingcall.CallName
import com.elvetor.eko.features.call.outgoingcall.CallName1
import com.elvetor.eko.features.call.outgoingcall.CallName2
import com.elvetor.eko.features.call.outgoingcall.CallName3
import com.elvetor.eko.features.call.outgoingcall.CallPausedResumedUpdate
import com.elvetor.eko.features.call.outgoingcall.CallStats
import com.elvetor.eko.features.call.outgoingcall.IsConferenceCall
import com.elvetor.eko.features.call.outgoingcall.IsParticipantConf
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallConnected
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallEnded
import com.elvetor.eko.features.call.outgoingcall.PausedByRemoteInitial
import com.elvetor.eko.features.call.outgoingcall.PausedByRemoteUpdate
import com.elvetor.eko.features.call.outgoingcall.ShowConferenceLeave
import com.elvetor.eko.features.call.outgoingcall.TransferCall
import com.elvetor.eko.features.call.outgoingcall.TransferCallError
import com.elvetor.eko.features.call.outgoingcall.TransferCallLoading
import com.elvetor.eko.features.call.outgoingcall.TransferCallSuccessful
import com.elvetor.eko.util.ImageUtil
import com.elvetor.eko.util.LinphoneUtils
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.linphone.core.Call

/**
 * The call screen once a call is answered: one call, or two side by side (the active one first,
 * the held one second), and the controls for them. The calls are read from the core, which
 * callViewModel.updateLatest() does first.
 */
@AndroidEntryPoint
class OnGoingCallActivity : Hilt_OnGoingCallActivity() {

    /**
     * Created on first use. After the class come, in ViewModelLazy's order, the producers of the
     * store, the factory and the creation extras.
     */
    private val callViewModel: CallViewModel by ViewModelLazy(
        CallViewModel::class,
        OnGoingCallActivityViewModels2(this),
        OnGoingCallActivityViewModels1(this),
        OnGoingCallActivityViewModels3(null, this)
    )
    /**
     * Built the same way as callViewModel, from its own producers.
     */
    private val controlViewModel: ControlViewModel by ViewModelLazy(
        ControlViewModel::class,
        OnGoingCallActivityViewModels5(this),
        OnGoingCallActivityViewModels4(this),
        OnGoingCallActivityViewModels6(null, this)
    )

    private val binding get() = _binding!!
    private var _binding: ActivityOnGoingCallBinding? = null
    /**
     * Holds every subscription made in onCreate; onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var pHelper: PreferenceHelper

    /**
     * The calls on screen; the two slots hold the first two of slotCalls.
     */
    private var calls: List<Call> = listOf()
    /**
     * The call the timer follows and, outside a conference, whose hold state the hold button
     * shows.
     */
    private var currentCall: Call? = null
    /**
     * The order drawn last; updateSlots compares against it to decide whether names must be
     * fetched again.
     */
    private var slotCalls: List<Call> = listOf()
    /** The name and avatar text of each call in the slots, and the call each name request was for. */
    private val slotNames = HashMap<Call, Pair<String, String>>()
    /**
     * Keyed by the ids 2 and 3 passed to getCallName, which come back as CallName2 and CallName3.
     */
    private val pendingNames = HashMap<Int, Call>()
    /** Calls this side holds. */
    private var pausedCalls: Map<Call, Boolean> = mapOf()
    /** Calls the other side holds. */
    private var remotePausedCalls: Set<Call> = setOf()
    /**
     * True while the calls are merged into a conference here; this hides swap and merge and shows
     * split.
     */
    private var isConference = false
    /**
     * When true, merge stays hidden even with two calls.
     */
    private var isParticipantConference = false
    /**
     * Kept only in this activity: the hold button flips it in a conference, and a report that the
     * conference is over clears it.
     */
    private var isConferencePaused = false
    /**
     * The last statistics received, kept so the panel can be refilled while it is open.
     */
    private var latestStats: List<CallStatisticsData> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOnGoingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sdvBackground.controller = ImageUtil.buildControllerId(
            R.drawable.ic_eko_large, binding.sdvBackground.controller, 250, 250
        )

        compositeDisposable.add(
            callViewModel.outGoingSubject
                .observeOn(async.mainThread())
                .subscribe({
                    when (it) {
                        is CallName -> {
                            // A new call list restarts the timer from the current call's duration
                            // and redraws both slots.
                            calls = it.callList
                            currentCall = it.currentCall
                            startTimer()
                            updateSlots()
                        }
                        is CallName1 -> {
                            binding.tvReceiverName.text = it.name
                            // The single-slot reply, asked for with id 1, writes straight into the
                            // main name and avatar.
                            binding.tvReceiverAvatar.text = avatarText(it.name, it.firstName, it.lastName)
                        }
                        is CallName2 -> pendingNames[2]?.let { call ->
                            slotNames[call] = it.name to avatarText(it.name, it.firstName, it.lastName)
                            // The name is filed under the call, not the slot position, so it
                            // follows that call if the two swap places.
                            showSlotNames()
                        }
                        is CallName3 -> pendingNames[3]?.let { call ->
                            slotNames[call] = it.name to avatarText(it.name, it.firstName, it.lastName)
                            showSlotNames()
                        }
                        is CallPausedResumedUpdate -> {
                            // A copy of the event's map, so pausedCalls keeps the snapshot this
                            // event carried.
                            pausedCalls = HashMap(it.callPauseHashMap)
                            // Pausing can change which call is active, so the slots are reordered,
                            // not just the marks redrawn.
                            updateSlots()
                        }
                        is PausedByRemoteInitial -> {
                            // The first report and later updates are handled alike. Only held
                            // marks and the hold button change, since slot order depends on this
                            // side's holds alone.
                            remotePausedCalls = heldByRemote(it.callPausedByRemoteHashMap)
                            updateHoldState()
                        }
                        is PausedByRemoteUpdate -> {
                            remotePausedCalls = heldByRemote(it.callPausedByRemoteHashMap)
                            updateHoldState()
                        }
                        is IsConferenceCall -> {
                            isConference = it.isConference
                            if (!isConference) isConferencePaused = false
                            // Entering or leaving a conference changes which buttons show.
                            updateSlots()
                        }
                        is IsParticipantConf -> {
                            isParticipantConference = it.isConference
                            updateCallButtons()
                        }
                        is CallStats -> {
                            latestStats = it.statsList
                            // Only an open panel is refreshed; otherwise the figures wait in
                            // latestStats.
                            if (binding.flStats.visibility == View.VISIBLE) showStats()
                        }
                        ShowConferenceLeave -> {
                            // Index 0 ends the calls and 1 asks transferCall, following the order
                            // of the three labels; any other index, such as cancel at 2, does
                            // nothing.
                            dialogUtils.showLeaveConferenceDialog(
                                getString(R.string.conference_end_dialog),
                                listOf(
                                    getString(R.string.conference_end_calls),
                                    getString(R.string.conference_link_calls),
                                    getString(R.string.conference_cancel)
                                )
                            ) { index ->
                                when (index) {
                                    0 -> callViewModel.terminateCall()
                                    1 -> callViewModel.transferCall()
                                }
                            }
                        }
                        // One call: the number to transfer it to is dialled on the dial pad.
                        TransferCall -> {
                            // The DIAL_PAD preference is written before the dial pad screen opens
                            // with the TRANSFER extra, so it is in place when that screen starts.
                            pHelper.putBoolean("DIAL_PAD", true)
                            startActivity(
                                Intent(this, OnGoingContactDialPadActivity::class.java)
                                    .putExtra("TRANSFER", true)
                            )
                        }
                        // Stays up until TransferCallSuccessful or TransferCallError dismisses it.
                        TransferCallLoading -> dialogUtils.showLoadingDialog(getString(R.string.transferring_call))
                        TransferCallSuccessful -> {
                            dialogUtils.dismissLoadingDialog()
                            dialogUtils.showMessageOneButtonDialog(
                                getString(R.string.dialog_information),
                                getString(R.string.transfer_success),
                                getString(R.string.ok),
                                true
                            ) {
                                // Closes only if no call remains. Transferring the only call
                                // leaves 0 and finishes, while a held second call keeps the screen
                                // open.
                                if (EkoCallApp.coreContext.core.callsNb == 0) finish()
                            }
                        }
                        is TransferCallError -> {
                            dialogUtils.dismissLoadingDialog()
                            dialogUtils.showMessageOneButtonDialog(
                                getString(R.string.dialog_information),
                                getString(R.string.transfer_fail),
                                getString(R.string.ok),
                                true
                            ) {}
                        }
                        // Resets the timer base from the current call's duration once it connects.
                        OutGoingCallConnected -> startTimer()
                        OutGoingCallEnded -> finish()
                        else -> {}
                    }
                }, {})
        )

        // Called after subscribing, so the state it pushes is received even if outGoingSubject
        // does not replay.
        callViewModel.updateLatest()

        controlViewModel.getLatestState()
        compositeDisposable.add(
            controlViewModel.controlSubject
                .observeOn(async.mainThread())
                .subscribe({
                    when (it) {
                        // 0 = earpiece, 1 = speaker, 2 = bluetooth
                        ShowAudioDevicesDialog -> dialogUtils.showAudioDevicesDialog(
                            getString(R.string.dialog_choose)
                        ) { index ->
                            when (index) {
                                0 -> controlViewModel.forceEarpieceAudioRoute()
                                1 -> controlViewModel.forceSpeakerAudioRoute()
                                2 -> controlViewModel.forceBluetoothAudioRoute()
                            }
                        }
                        is SpeakerStatus -> {
                            // Bluetooth wins over speaker: with both flags true the button shows
                            // bluetooth. With both false it shows the speaker-off icon on the
                            // plain background.
                            if (it.isBluetoothOn) {
                                binding.btnAudio.setImageResource(R.drawable.ic_bluetooth_speaker)
                                binding.btnAudio.setBackgroundResource(R.drawable.background_control_button_selected)
                                binding.tvSpeaker.text = getString(R.string.bluetooth)
                            } else if (it.isSpeakerOn) {
                                binding.btnAudio.setImageResource(R.drawable.ic_audio)
                                binding.btnAudio.setBackgroundResource(R.drawable.background_control_button_selected)
                                binding.tvSpeaker.text = getString(R.string.speaker)
                            } else {
                                binding.btnAudio.setImageResource(R.drawable.ic_speaker_off)
                                binding.btnAudio.setBackgroundResource(R.drawable.background_control_button)
                                binding.tvSpeaker.text = getString(R.string.speaker)
                            }
                        }
                        // true means the microphone is on.
                        is MuteMicrophone -> {
                            // An open microphone gets the plain background; a muted one is marked
                            // selected.
                            if (it.isMuteMicrophone) {
                                binding.btnMute.setImageResource(R.drawable.ic_unmute)
                                binding.btnMute.setBackgroundResource(R.drawable.background_control_button)
                            } else {
                                binding.btnMute.setImageResource(R.drawable.ic_mute)
                                binding.btnMute.setBackgroundResource(R.drawable.background_control_button_selected)
                            }
                        }
                        else -> {}
                    }
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnDropCall)
                .subscribe({ callViewModel.checkIfConference() }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnMute)
                .subscribe({ controlViewModel.toggleMuteMicrophone() }, {})
        )

        // Only the last tap of a burst counts, as on the outgoing call screen.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnAudio)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(async.mainThread())
                .subscribe({ controlViewModel.toggleSpeaker() }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnHold)
                .subscribe({
                    // In a conference the hold state is tracked here: the request is sent, the
                    // flag flipped and the button redrawn at once. Outside one, nothing here
                    // changes until a pause event arrives.
                    if (isConference) {
                        if (isConferencePaused) callViewModel.resumeConference() else callViewModel.pauseConference()
                        isConferencePaused = !isConferencePaused
                        updateHoldState()
                    } else {
                        callViewModel.doPauseResume()
                    }
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnDialPad)
                .subscribe({
                    // Shown as a bottom sheet tagged BottomSheetDialPad in the activity's fragment
                    // manager.
                    BottomSheetDialPadFragment().show(supportFragmentManager, "BottomSheetDialPad")
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnAddCall)
                .subscribe({
                    // The same contact and dial pad screen serves three uses: plain here to add a
                    // call, with CONTACT from the contact button, and with TRANSFER from the
                    // TransferCall event.
                    startActivity(Intent(this, OnGoingContactDialPadActivity::class.java))
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnContact)
                .subscribe({
                    startActivity(
                        Intent(this, OnGoingContactDialPadActivity::class.java).putExtra("CONTACT", true)
                    )
                }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnTransferCall)
                .subscribe({ callViewModel.transferCall() }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibMergeCall)
                .subscribe({ callViewModel.mergeCall() }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibSplitCall)
                .subscribe({ callViewModel.splitCall() }, {})
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibSwapCall)
                .subscribe({ callViewModel.swapCall() }, {})
        )

        // Closing the panel only hides it; stats keep arriving into latestStats.
        compositeDisposable.add(
            ViewUtils.bindClick(binding.ibCloseStats)
                .subscribe({ binding.flStats.gone() }, {})
        )
    }

    /**
     * Brought back by the core when a call is answered: the new call gets its listener.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        callViewModel.updateLatest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy stops both view models' events and every click stream
        // from reaching the destroyed views.
        compositeDisposable.dispose()
    }

    /**
     * Opens the statistics panel with the latest figures of each live call.
     */
    fun showStats() {
        // Each live call gets one block, and blocks are split by a blank line. The duration is
        // shown in elapsed form, so 75 seconds shows 01:15. Quality is given to one decimal with
        // Locale.ENGLISH, so 3.46 shows 3.5 with a point in any chosen language.
        binding.tvStats.text = latestStats.joinToString("\n\n") {
            "${it.getDisplayName().value}\n${it.address}\n" +
                "${getString(R.string.duration)}: ${DateUtils.formatElapsedTime(it.duration.toLong())}\n" +
                "${getString(R.string.call_stats_audio)}: ${String.format(Locale.ENGLISH, "%.1f", it.quality)} / 5"
        }
        binding.flStats.visible()
    }

    private fun startTimer() {
        // Without a current call the timer is left as it is.
        val call = currentCall ?: return
        // The base is now minus the call's duration in seconds: a 90-second call gets a base 90000
        // ms back, so the chronometer shows 01:30 at once.
        binding.activeCallTimer.base = SystemClock.elapsedRealtime() - 1000L * call.duration
        binding.activeCallTimer.start()
    }

    /**
     * One call fills the single slot; two fill the two slots, the active call first.
     */
    private fun updateSlots() {
        // Calls missing from pausedCalls count as not paused before sorting.
        val ordered = calls.map { it to (pausedCalls[it] ?: false) }
            .sortedWith(OnGoingCallActivityOnCreateSortedBy2())
            .map { it.first }
        // Names of calls no longer in the list are dropped, so slotNames only holds current calls.
        slotNames.keys.retainAll(calls.toSet())
        // With two or more calls only the first two are shown; a third has no slot.
        if (ordered.size > 1) {
            binding.tvReceiverName.gone()
            binding.tvReceiverAvatar.gone()
            listOf(
                binding.tvReceiverAvatar1, binding.tvReceiverName1, binding.tvReceiverAvatar2, binding.tvReceiverName2
            ).forEach { it.visible() }
            // The names are looked up when the two calls change, not when they only change places.
            if (ordered.take(2).toSet() != slotCalls.take(2).toSet()) {
                // Recorded first, so the CallName2 and CallName3 replies map back to these calls.
                pendingNames[2] = ordered[0]
                pendingNames[3] = ordered[1]
                callViewModel.getCallName(LinphoneUtils.getDisplayName(ordered[0].remoteAddress), 2)
                callViewModel.getCallName(LinphoneUtils.getDisplayName(ordered[1].remoteAddress), 3)
            }
        } else {
            // One call or none: every two-slot view is hidden and the single name shown.
            listOf(
                binding.tvReceiverAvatar1, binding.viewReceiverAvatar1, binding.tvReceiverName1,
                binding.tvReceiverName11, binding.tvReceiverOneHold, binding.tvReceiverAvatar2,
                binding.viewReceiverAvatar2, binding.tvReceiverName2, binding.tvReceiverName21,
                binding.tvReceiverTwoHold
            ).forEach { it.gone() }
            binding.tvReceiverName.visible()
            binding.tvReceiverAvatar.visible()
            // A name is fetched only when the list changed; with no calls nothing is asked and the
            // old name stays.
            if (ordered.isNotEmpty() && ordered != slotCalls) {
                callViewModel.getCallName(LinphoneUtils.getDisplayName(ordered[0].remoteAddress), 1)
            }
        }
        // Stored only now, because both branches compare the new order with the old one.
        slotCalls = ordered
        // Redraws names, held marks and buttons from the new order.
        showSlotNames()
        updateHoldState()
        updateCallButtons()
    }

    /**
     * The held mark of each slot, the hold button and the status line.
     */
    private fun updateHoldState() {
        // Per-slot marks exist only with two slots; a held call shows its hold label and hides
        // viewReceiverAvatar1 or viewReceiverAvatar2.
        if (slotCalls.size > 1) {
            val firstHeld = isHeld(slotCalls[0])
            val secondHeld = isHeld(slotCalls[1])
            if (firstHeld) binding.tvReceiverOneHold.visible() else binding.tvReceiverOneHold.gone()
            if (secondHeld) binding.tvReceiverTwoHold.visible() else binding.tvReceiverTwoHold.gone()
            if (firstHeld) binding.viewReceiverAvatar1.gone() else binding.viewReceiverAvatar1.visible()
            if (secondHeld) binding.viewReceiverAvatar2.gone() else binding.viewReceiverAvatar2.visible()
        }
        // In a conference only the local flag counts; otherwise the current call counts as held if
        // either side holds it. For example, when the remote side holds the current call, the
        // button shows selected and the status reads on hold.
        val held = isConferencePaused || (!isConference && currentCall?.let { isHeld(it) } == true)
        binding.btnHold.setBackgroundResource(
            if (held) R.drawable.background_control_button_selected else R.drawable.background_control_button
        )
        binding.tvCallStatus.text = if (held) getString(R.string.on_hold) else ""
    }

    /**
     * Swap and merge with two calls, split in a conference of this side.
     */
    private fun updateCallButtons() {
        // Two calls outside a conference show swap and merge. Being a conference participant hides
        // merge only, and a conference here shows split alone.
        val several = slotCalls.size > 1
        listOf(binding.ibSwapCall, binding.tvSwapCall).forEach {
            if (several && !isConference) it.visible() else it.gone()
        }
        listOf(binding.ibMergeCall, binding.tvMergeCall).forEach {
            if (several && !isConference && !isParticipantConference) it.visible() else it.gone()
        }
        listOf(binding.ibSplitCall, binding.tvSplitCall).forEach {
            if (isConference) it.visible() else it.gone()
        }
    }

    /**
     * A hold from either side counts.
     */
    private fun isHeld(call: Call): Boolean =
        pausedCalls[call] == true || remotePausedCalls.contains(call)

    /**
     * The calls the other side holds, which come first in the sorted map.
     */
    private fun heldByRemote(map: HashMap<Call, Boolean>): Set<Call> =
        map.toList().sortedWith(OnGoingCallActivityOnCreateSortedBy1()).takeWhile { it.second }
            .map { it.first }.toSet()

    /**
     * Initials of a known contact, otherwise the first character of the name.
     */
    private fun avatarText(name: String, firstName: String?, lastName: String?): String =
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) name.take(1)
        else NameUtils.subStrNameImage(firstName, lastName)

    private fun showSlotNames() {
        // Only the two-slot layout uses these names; with fewer calls the single slot is filled
        // from CallName1.
        if (slotCalls.size < 2) return
        // A slot whose name has not arrived keeps its current text.
        slotNames[slotCalls[0]]?.let {
            showSlotName(it.first, it.second, binding.tvReceiverName1, binding.tvReceiverName11, binding.tvReceiverAvatar1)
        }
        slotNames[slotCalls[1]]?.let {
            showSlotName(it.first, it.second, binding.tvReceiverName2, binding.tvReceiverName21, binding.tvReceiverAvatar2)
        }
    }

    /**
     * A slot's name comes as "first\nlast": the first line above, the rest below.
     */
    private fun showSlotName(name: String, avatar: String, line1: TextView, line2: TextView, avatarView: TextView) {
        // With limit 2, "a\nb" puts a above and b below. "a" leaves the second line empty and
        // hidden, and "a\nb\nc" puts "b\nc" below.
        val lines = name.split("\n", limit = 2)
        line1.text = lines[0]
        line2.text = lines.getOrNull(1) ?: ""
        if (line2.text.isEmpty()) line2.gone() else line2.visible()
        avatarView.text = avatar
    }

    /**
     * Applies the CHOSEN_LANGUAGE preference as InComingCallActivity does, through the entry
     * point, because pHelper is not injected yet at this point.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            val hiltEntryPoint: PreferenceHelperEntryPoint = EntryPointAccessors.fromApplication(
                newBase, PreferenceHelperEntryPoint::class.java
            )

            val pHelper: PreferenceHelper = hiltEntryPoint.getPHelper()
            val chosenLanguage = pHelper.getString("CHOSEN_LANGUAGE")
            val locale = Locale(chosenLanguage)
            super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
        }
    }
}
