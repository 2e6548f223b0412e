package com.elvetor.eko.core

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.EkoCallApp.Companion.corePreferences
import com.elvetor.eko.core.notification.CoreService
import com.elvetor.eko.core.notification.NotificationsManager
import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.Ringtone
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity
import com.elvetor.eko.util.LinphoneUtils
import com.elvetor.eko.util.PhoneStateImpl
import com.elvetor.eko.util.PhoneStateInterface
import com.elvetor.eko.util.TimeUtils
import com.elvetor.eko.util.audio.Ring
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.Conference
import org.linphone.core.Config
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.tools.Log

/**
 * Owns the Linphone core and what the app does around it: placing, ending and transferring calls,
 * the outgoing ringback, opening the call screens as calls change state, the call notifications,
 * and writing each ended call into the app's call log. The context must be the EkoCallApp
 * application, whose repositories it uses.
 */
class CoreContext(val context: Context, private val coreConfig: Config) {
    companion object {
        /**
         * The core's files stay in plain form here; turning the encrypted file system on only
         * logs it.
         */
        fun activateVFS() {
            Log.i("[Context] VFS activated")
        }

        /**
         * The raw sounds offered as ringtones, the first being the default.
         */
        private val RINGTONES = listOf(
            R.raw.ekocall_ringtone,
            R.raw.ekocall1_before, R.raw.ekocall1_after,
            R.raw.ekocall2_before, R.raw.ekocall2_after,
            R.raw.ekocall3_before, R.raw.ekocall3_after,
            R.raw.ekocall4_before, R.raw.ekocall4_after,
            R.raw.ekocall5_before, R.raw.ekocall5_after
        )
    }

    var stopped = false

    lateinit var core: Core

    val notificationsManager: NotificationsManager by lazy { NotificationsManager(context) }

    val ring = Ring(context)

    val phoneStateListener: PhoneStateInterface = PhoneStateImpl(context)

    /**
     * The conference this side joined, while it has at most two calls.
     */
    var participantConference: Conference? = null

    val isParticipantConference: Boolean?
        get() = participantConference != null

    private val app get() = context as EkoCallApp

    private val compositeDisposable = CompositeDisposable()

    /**
     * The history records of released calls, written one after the other.
     */
    private val endedCalls = PublishSubject.create<org.linphone.core.CallLog>()

    private val listener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            Log.i("[Context] Call state changed [$state]")
            when (state) {
                Call.State.OutgoingInit, Call.State.IncomingReceived -> {
                    if (core.callsNb == 1) startCallForeground()
                    showCallScreen(call)
                }
                // The far end rings but sends no early media, so the tone is played here.
                Call.State.OutgoingRinging -> {
                    ring.stopFakeRingBackTone()
                    ring.startFakeRingBackTone()
                }
                Call.State.OutgoingEarlyMedia, Call.State.End, Call.State.Error -> ring.stopFakeRingBackTone()
                Call.State.Connected -> {
                    ring.stopFakeRingBackTone()
                    showCallScreen(call)
                }
                Call.State.Released -> {
                    endedCalls.onNext(call.callLog)
                    if (core.callsNb == 0) notificationsManager.stopCallForeground()
                }
                else -> {}
            }
        }

        override fun onConferenceStateChanged(core: Core, conference: Conference, state: Conference.State?) {
            if (state == Conference.State.Created || state == Conference.State.CreationPending) {
                if (core.callsNb <= 2) participantConference = conference
            } else if (state == Conference.State.Deleted && participantConference == conference) {
                participantConference = null
            }
        }
    }

    init {
        compositeDisposable.add(
            endedCalls.concatMapCompletable { log ->
                writeCallLog(log).subscribeOn(app.async.io())
                    .doOnError { Log.e("[Context] Call log not written: $it") }
                    .onErrorComplete()
            }.subscribe()
        )
    }

    fun start() {
        core = Factory.instance().createCoreWithConfig(coreConfig, context)
        stopped = false
        core.addListener(listener)
        core.start()
        notificationsManager.onCoreReady()
        seedRingtones()
    }

    fun stopForeground() {
        notificationsManager.stopForegroundNotificationIfPossible()
    }

    fun startCall(to: String) {
        val address = core.interpretUrl(to)
        if (address == null) {
            Log.e("[Context] Can't call $to, it is not a valid address")
            return
        }
        startCall(address)
    }

    fun startCall(address: Address) {
        Log.i("[Context] Calling ${address.asStringUriOnly()}")
        core.inviteAddress(address)
    }

    fun terminateCall(call: Call) {
        call.terminate()
    }

    /**
     * Blind transfer of the current call to a number; the outcome reaches the core listeners'
     * onTransferStateChanged.
     */
    fun transferCallTo(to: String) {
        val call = core.currentCall ?: core.calls.firstOrNull()
        val address = core.interpretUrl(to)
        if (call == null || address == null) {
            Log.e("[Context] Can't transfer to $to")
            return
        }
        call.transferTo(address)
    }

    /**
     * Attended transfer: the current call is handed to the other party.
     */
    fun transferToAnotherCall(destination: Call) {
        val call = core.currentCall ?: core.calls.firstOrNull { it != destination } ?: return
        call.transferToAnother(destination)
    }

    /**
     * Links the two parties of the conference to each other.
     */
    fun transferToAnotherCallInConference() {
        val calls = core.calls
        if (calls.size < 2) return
        calls[0].transferToAnother(calls[1])
    }

    fun playSound(key: Char) {
        core.playDtmf(key, 150)
    }

    fun onCallOverlayClick() {
        val call = core.currentCall ?: core.calls.firstOrNull() ?: return
        showCallScreen(call)
    }

    /**
     * The missed calls have been seen.
     */
    fun resetAndClearNotification() {
        core.resetMissedCallsCount()
        notificationsManager.dismissMissedCallNotification()
    }

    fun forEarPiece() = ring.forEarPiece()

    fun forBluetooth() = ring.forBluetooth()

    fun forSpeaker() = ring.forSpeaker()

    /**
     * Opens the screen that fits the call's state: outgoing while it rings out, incoming while it
     * rings in, ongoing otherwise.
     */
    private fun showCallScreen(call: Call) {
        if (corePreferences.preventInterfaceFromShowingUp) return
        val activity = when (call.state) {
            Call.State.OutgoingInit, Call.State.OutgoingProgress, Call.State.OutgoingRinging, Call.State.OutgoingEarlyMedia ->
                OutGoingCallActivity::class.java
            Call.State.IncomingReceived, Call.State.IncomingEarlyMedia -> InComingCallActivity::class.java
            else -> OnGoingCallActivity::class.java
        }
        val intent = Intent(context, activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }

    /**
     * A running service takes the first call's notification as its foreground one; otherwise the
     * service is started and does so itself.
     */
    private fun startCallForeground() {
        val service = notificationsManager.service
        if (service != null) {
            notificationsManager.startCallForeground(service)
        } else {
            context.startService(Intent(context, CoreService::class.java))
        }
    }

    /**
     * Calls in a row with the same number make one group (one call_log row with one
     * call_log_list entry per call); a call with another number starts a new group.
     */
    private fun writeCallLog(log: org.linphone.core.CallLog): Completable {
        val number = log.remoteAddress.username ?: LinphoneUtils.getDisplayName(log.remoteAddress)
        val date = log.startDate * 1000
        val repository = app.callLogRepository
        val entry = { callLogId: Long ->
            CallLogList(
                number = number,
                callStatus = if (log.dir == Call.Dir.Outgoing) "Outgoing Call" else "Incoming Call",
                status = if (LinphoneUtils.isCallLogMissed(log)) "Missed Call" else log.status.name,
                duration = if (log.duration > 0) TimeUtils.getTime(log.duration) else "",
                date = date,
                callLogId = callLogId
            )
        }
        return app.contactRepository.getContactByNumber(number).first(emptyList())
            .flatMapCompletable { contacts ->
                val contactId = contacts.firstOrNull()?.id ?: -1
                repository.getLatestCallLog().flatMapCompletable { latest ->
                    val last = latest.firstOrNull()
                    if (last != null && last.shortNumber == number) {
                        repository.updateCallLog(last.copy(contactId = contactId, timestamp = date))
                            .andThen(repository.saveCallLogList(entry(last.id)))
                    } else {
                        val callLog = CallLog(
                            shortNumber = number,
                            contactId = contactId,
                            timestamp = date,
                            sipUserId = app.pHelper.getString("USER_SIP")
                        )
                        repository.saveCallLog(callLog).flatMapCompletable { repository.saveCallLogList(entry(it)) }
                    }
                }
            }
    }

    /**
     * Fills an empty ringtone table from the raw sounds, copied to files so the core and the
     * preview player can play them by path. The default is marked used.
     */
    private fun seedRingtones() {
        val repository = app.ringtoneRepository
        compositeDisposable.add(
            repository.ringtone
                .flatMapCompletable { list ->
                    if (list.isNotEmpty()) {
                        Completable.complete()
                    } else {
                        val ringtones = RINGTONES.mapIndexed { index, resId -> ringtoneFromRaw(resId, index) }
                        app.pHelper.putString("DEFAULT_RINGTONE", ringtones[0].name)
                        Completable.concat(ringtones.map { repository.insertRingtone(it) })
                    }
                }
                .subscribeOn(app.async.io())
                .subscribe({}, { Log.e("[Context] Ringtones not seeded: $it") })
        )
    }

    private fun ringtoneFromRaw(resId: Int, index: Int): Ringtone {
        val value = TypedValue()
        context.resources.getValue(resId, value, true)
        val file = File(context.filesDir, "ringtones/" + File(value.string.toString()).name)
        file.parentFile?.mkdirs()
        context.resources.openRawResource(resId).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        val name = context.resources.getResourceEntryName(resId)
        return Ringtone(id = index + 1, name = name, path = file.absolutePath, index = index, isUsed = index == 0)
    }
}
