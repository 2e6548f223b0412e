/*
 * Drives the app's call screens and call notifications under Robolectric, with FarEnd acting as
 * the remote party of each call on EkoCallApp's linphone core. Each test logs in through AppTest,
 * places or receives a call, and clicks buttons on the activity returned by follow. It then checks
 * both the views and the states of the core's calls. waitFor is given checks that return a value
 * or a Boolean, and forgetStarted is called just before an action whose resulting activity the
 * next follow reads. twoCalls sets up two answered calls, which the conference and transfer tests
 * both start from.
 */
package com.elvetor.eko.features.call

import android.app.Notification
import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.core.notification.CoreService
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.FarEnd
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

class CallsTest : AppTest() {
    /**
     * A getter rather than a stored field, so each use reads EkoCallApp.coreContext at that
     * moment.
     */
    private val core get() = EkoCallApp.coreContext.core

    /**
     * Runs main-looper tasks that fall due within millis and advances the looper clock by that
     * amount.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Has FarEnd place a call to the app from number. The !! makes the test fail at once if no
     * call is returned.
     */
    private fun incoming(number: String): Call = FarEnd.incomingCall(core, "sip:$number@sip.example.test")!!

    @Test
    fun anOutgoingCallShowsTheCalleeRingsBackMutesTurnsTheSpeakerOnAndOpensTheOngoingCallOnceAnswered() {
        // Collects every MediaPlayer the app creates, so the ringback player can be found and
        // checked.
        val players = mutableListOf<MediaPlayer>()
        // Every media source reports a 60 s duration, so the shadow players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val main = logIn().get()
        main.tab(R.id.navigation_dial_pad)
        // Called just before dialing, so the activity that follow reads next is the one this call
        // opens.
        forgetStarted()
        type(main, "102")
        main.findViewById<View>(R.id.btn_call).performClick()
        val call = waitFor("the call") { core.currentCall }
        val screen = follow(OutGoingCallActivity::class.java).get()
        waitFor("the callee") { screen.findViewById<TextView>(R.id.tv_receiver_name).text.toString() == "102" }
        // 600 ms of looper time lets the ringback start. single() also asserts that exactly one
        // player was created.
        idleFor(600)
        assertTrue(players.single().isPlaying)
        // The screen restores the microphone and speaker state 100 ms after it opens.
        Thread.sleep(150)

        // Clicked only after that delay, so the delayed restore cannot overwrite the mute.
        screen.findViewById<View>(R.id.btn_mute).performClick()
        assertTrue(!core.isMicEnabled)
        screen.findViewById<View>(R.id.btn_speaker).performClick()
        // Speaker routing is polled, while mute above is read straight after the click.
        waitFor("the speaker") { core.outputAudioDevice.type == AudioDevice.Type.Speaker }

        // Answering stops the ringback: the player reaches END, the shadow state after release.
        FarEnd.answer(call)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
        waitFor("the outgoing screen to close") { screen.isFinishing }
        // Answering replaces the outgoing screen with OnGoingCallActivity.
        follow(OnGoingCallActivity::class.java)
    }

    @Test
    fun aFailedCallTellsItsReasonByCodeAndIsCalledAgainOrCancelledWhileARefusalJustCloses() {
        val main = logIn().get()
        main.tab(R.id.navigation_dial_pad)
        // Each dial clears started activities, types the number and clicks call. It returns the
        // core's current call together with its outgoing screen.
        fun dial(number: String): Pair<Call, OutGoingCallActivity> {
            forgetStarted()
            type(main, number)
            main.findViewById<View>(R.id.btn_call).performClick()
            val call = waitFor("the call") { core.currentCall }
            return call to follow(OutGoingCallActivity::class.java).get()
        }
        val (busy, screen) = dial("102")
        val status = screen.findViewById<TextView>(R.id.tv_call_status)
        // SIP 486 is Busy Here. The screen shows the message for that code in a dialog, which is
        // clicked away here.
        FarEnd.decline(busy, 486)
        dialog(app.getString(R.string.call_error_486)).click()
        assertEquals(app.getString(R.string.call_failed), status.text.toString())
        // After a failure the status reads call_failed and the screen stays open, so it can offer
        // call again.
        assertTrue(!screen.isFinishing)

        screen.findViewById<View>(R.id.btn_call_again).performClick()
        // Call again places a new call to 102 at once, and currentCall is read without waiting.
        val again = core.currentCall!!
        assertEquals("102", again.remoteAddress.username)
        assertEquals(app.getString(R.string.calling), status.text.toString())
        // Dropping the retried call releases it immediately, and then the screen closes.
        screen.findViewById<View>(R.id.btn_drop_call).performClick()
        assertEquals(Call.State.Released, again.state)
        waitFor("the screen to close") { screen.isFinishing }

        val (refused, next) = dial("103")
        // SIP 603 is Decline. For this code the screen only closes.
        FarEnd.decline(refused, 603)
        waitFor("the screen to close") { next.isFinishing }
        // Checks only dialogs that are still showing and whose window context is this new screen,
        // so the earlier busy dialog is not counted.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && (it as MaterialDialog).windowContext === next })
    }

    @Test
    fun anIncomingCallShowsTheCallerAndIsMissedDeclinedOrAccepted() {
        logIn()
        forgetStarted()
        // The same flow runs twice: first the caller hangs up, then the drop button declines. Both
        // must end Released. The actions are View extensions so they can run on the screen's decor
        // view, and the first one ignores that view.
        for (action in listOf<View.(Call) -> Unit>({ FarEnd.hangUp(it) }, { findViewById<View>(R.id.btn_drop_call).performClick() })) {
            val call = incoming("102")
            val screen = follow(InComingCallActivity::class.java).get()
            waitFor("the caller") { screen.findViewById<TextView>(R.id.tv_receiver_name).text.toString() == "102" }
            screen.window.decorView.action(call)
            assertEquals(Call.State.Released, call.state)
            waitFor("the screen to close") { screen.isFinishing }
        }

        // A third incoming call is accepted instead of ended.
        val call = incoming("103")
        val screen = follow(InComingCallActivity::class.java).get()
        screen.findViewById<View>(R.id.btn_accept_call).performClick()
        // Accepting moves the call to StreamsRunning, which is checked without waiting.
        assertEquals(Call.State.StreamsRunning, call.state)
        waitFor("the screen to close") { screen.isFinishing }
        follow(OnGoingCallActivity::class.java)
    }

    @Test
    fun aCallArrivingDuringACallIsTakenByHoldingOrEndingTheOthers() {
        // callAnswered returns the answered call to 102 and its controller; only the call is kept,
        // as the first entry in calls.
        val (first, _) = callAnswered(logIn().get(), "102")
        val calls = mutableListOf(first)
        for (button in listOf(R.id.ib_hold_and_accept, R.id.ib_end_and_accept)) {
            forgetStarted()
            // The number follows the list size: 103 on the first pass and 104 on the second.
            val call = incoming("10${calls.size + 2}")
            val screen = follow(InComingCallActivity::class.java).get()
            // While another call is active, the incoming screen shows the call-waiting button and
            // hides plain accept.
            waitFor("the call waiting buttons") {
                screen.findViewById<View>(button).visibility == View.VISIBLE &&
                    screen.findViewById<View>(R.id.btn_accept_call).visibility == View.GONE
            }
            screen.findViewById<View>(button).performClick()
            assertEquals(Call.State.StreamsRunning, call.state)
            calls += call
        }
        // End-and-accept released both earlier calls, 102 and the held 103, leaving only 104 on
        // the core.
        assertEquals(listOf(Call.State.Released, Call.State.Released), calls.take(2).map { it.state })
        assertEquals(listOf(calls[2]), core.calls.toList())
    }

    @Test
    fun anOngoingCallTimesMutesRoutesHoldsSendsTonesShowsStatisticsAndEnds() {
        val (call, controller) = callAnswered(logIn().get(), "102")
        val screen = controller.get()
        waitFor("the name") { screen.findViewById<TextView>(R.id.tv_receiver_name).text.toString() == "102" }
        // Advances the looper by 3 s. The chronometer base must then be 3000 to 3999 ms behind
        // elapsedRealtime, which allows for time that passed before.
        idleFor(3000)
        assertTrue(SystemClock.elapsedRealtime() - screen.findViewById<Chronometer>(R.id.active_call_timer).base in 3000..3999)
        // Same real-time pause before muting as in the outgoing test.
        Thread.sleep(150)
        screen.findViewById<View>(R.id.btn_mute).performClick()
        assertTrue(!core.isMicEnabled)
        // Bluetooth is connected first so it is offered in the audio chooser. Item 2 of that
        // dialog is expected to pick it.
        FarEnd.setBluetoothConnected(core, true)
        screen.findViewById<View>(R.id.btn_audio).performClick()
        dialog(app.getString(R.string.dialog_choose)).pick(2)
        assertEquals(AudioDevice.Type.Bluetooth, core.outputAudioDevice.type)
        assertEquals(app.getString(R.string.bluetooth), screen.findViewById<TextView>(R.id.tv_speaker).text.toString())

        val status = screen.findViewById<TextView>(R.id.tv_call_status)
        screen.findViewById<View>(R.id.btn_hold).performClick()
        // Hold is confirmed by both the call state and the status text. Resuming clears the text.
        waitFor("the hold") { call.state == Call.State.Paused && status.text.toString() == app.getString(R.string.on_hold) }
        screen.findViewById<View>(R.id.btn_hold).performClick()
        waitFor("the resume") { call.state == Call.State.StreamsRunning && status.text.isEmpty() }

        screen.findViewById<View>(R.id.btn_dial_pad).performClick()
        // The dial pad is the fragment tagged BottomSheetDialPad, and waitFor returns its view
        // once the view exists.
        val sheet = waitFor("the dial pad") { screen.supportFragmentManager.findFragmentByTag("BottomSheetDialPad")?.view }
        listOf(R.id.btn_digit1, R.id.btn_digit2, R.id.btn_hash).forEach { sheet.findViewById<View>(it).performClick() }
        // Each digit clicked is sent to the call as DTMF, and FarEnd reports them in order as one
        // string.
        assertEquals("12#", FarEnd.dtmfHeard(call))

        screen.findViewById<View>(R.id.stats_button).performClick()
        // The statistics text includes the remote number.
        assertTrue("102" in screen.findViewById<TextView>(R.id.tv_stats).text)
        screen.findViewById<View>(R.id.btn_drop_call).performClick()
        assertEquals(Call.State.Released, call.state)
        waitFor("the screen to close") { screen.isFinishing }
    }

    /** A call answered, then a second one added from the ongoing call screen and answered. */
    private fun twoCalls(): Triple<OnGoingCallActivity, OnGoingContactDialPadActivity, List<Call>> {
        val (first, ongoing) = callAnswered(logIn().get(), "102")
        // Add call opens OnGoingContactDialPadActivity, where the second number is typed.
        ongoing.get().findViewById<View>(R.id.btn_add_call).performClick()
        val pad = follow(OnGoingContactDialPadActivity::class.java).get()
        type(pad, "103")
        pad.findViewById<View>(R.id.btn_call).performClick()
        // The second call is whichever current call is not the first one.
        val second = waitFor("the second call") { core.currentCall?.takeIf { it != first } }
        // The outgoing screen for 103 is started; it is only taken from the started list here.
        follow(OutGoingCallActivity::class.java)
        FarEnd.answer(second)
        // The core brings the ongoing call screen back to the front.
        ongoing.newIntent(waitFor("the ongoing call screen") { shadowOf(app).nextStartedActivity })
        // Returns the ongoing screen, the pad and the calls in the order they were made.
        return Triple(ongoing.get(), pad, listOf(first, second))
    }

    @Test
    fun twoCallsAreSwappedMergedHeldAsAConferenceSplitAndLeft() {
        val (screen, _, calls) = twoCalls()
        val (first, second) = calls
        fun View.shown() = visibility == View.VISIBLE
        fun names() = listOf(R.id.tv_receiver_name1, R.id.tv_receiver_name2).map { screen.findViewById<TextView>(it).text.toString() }
        // Before the swap, the newer call 103 is in the first name slot and the other, 102, is
        // shown as held.
        waitFor("the two calls") { names() == listOf("103", "102") && screen.findViewById<View>(R.id.tv_receiver_two_hold).shown() }
        screen.findViewById<View>(R.id.ib_swap_call).performClick()
        waitFor("the swap") { names() == listOf("102", "103") }
        // After the swap the first call runs and the second is paused.
        assertEquals(listOf(Call.State.StreamsRunning, Call.State.Paused), listOf(first.state, second.state))

        screen.findViewById<View>(R.id.ib_merge_call).performClick()
        // In a conference, split replaces swap.
        waitFor("the conference") { screen.findViewById<View>(R.id.ib_split_call).shown() && !screen.findViewById<View>(R.id.ib_swap_call).shown() }
        assertTrue(core.isInConference)
        assertEquals(listOf(Call.State.StreamsRunning, Call.State.StreamsRunning), listOf(first.state, second.state))
        val status = screen.findViewById<TextView>(R.id.tv_call_status)
        // Holding the conference pauses both calls at once; this is checked without waiting.
        screen.findViewById<View>(R.id.btn_hold).performClick()
        assertEquals(app.getString(R.string.on_hold), status.text.toString())
        assertEquals(listOf(Call.State.Paused, Call.State.Paused), listOf(first.state, second.state))
        screen.findViewById<View>(R.id.btn_hold).performClick()
        assertEquals("", status.text.toString())

        // Split leaves the conference with the first call running and the second paused.
        screen.findViewById<View>(R.id.ib_split_call).performClick()
        idleFor(200)
        assertTrue(!core.isInConference && screen.findViewById<View>(R.id.ib_swap_call).shown())
        assertEquals(listOf(Call.State.StreamsRunning, Call.State.Paused), listOf(first.state, second.state))

        screen.findViewById<View>(R.id.ib_merge_call).performClick()
        // Dropping during a conference asks first. Option 0 ends every call, which leaves callsNb
        // at 0.
        screen.findViewById<View>(R.id.btn_drop_call).performClick()
        dialog(app.getString(R.string.conference_end_dialog)).pick(0)
        assertEquals(0, core.callsNb)
        waitFor("the screen to close") { screen.isFinishing }
    }

    @Test
    fun aTransferBetweenTwoCallsShowsItsOutcomeOnTheOngoingCallScreenOnly() {
        val (screen, pad, calls) = twoCalls()
        // The call that is current when transfer is clicked is the one FarEnd reports on.
        val transferred = core.currentCall!!
        screen.findViewById<View>(R.id.btn_transfer_call).performClick()
        dialog(app.getString(R.string.transferring_call))
        // 202 as the transfer outcome brings up the success dialog, attached to the ongoing screen
        // and not the pad.
        FarEnd.transferDone(transferred, 202)
        val done = dialog(app.getString(R.string.transfer_success))
        assertEquals(screen, done.windowContext)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && (it as MaterialDialog).windowContext === pad })
        // After the transfer, both calls are released.
        assertEquals(listOf(Call.State.Released, Call.State.Released), calls.map { it.state })
        done.click()
        // Clicking the success dialog finishes the ongoing screen.
        assertTrue(screen.isFinishing)
    }

    /**
     * A getter, so each read takes the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Polls for the first notification on channel that passes check. The default check accepts any
     * notification on that channel.
     */
    private fun notification(channel: String, check: (Notification) -> Boolean = { true }) =
        waitFor("a notification on $channel") { notifications.allNotifications.firstOrNull { it.channelId == channel && check(it) } }

    private fun Notification.tap(action: String) {
        // Fires the PendingIntent of the action with that title, then idle() lets its effects run.
        actions.first { it.title.toString() == action }.actionIntent.send()
        idle()
    }

    @Test
    fun callNotificationsAnswerAndEndTheCallAndCarryTheForegroundService() {
        logIn()
        val declined = incoming("103")
        notification("INCOMING_CALL_NOTIFICATION_CHANNEL_ID").tap("Decline")
        // Declining from the notification records Declined in the call log. Started services are
        // then cleared, so the next started service belongs to the second call.
        assertEquals(Call.Status.Declined, declined.callLog.status)
        shadowOf(app).clearStartedServices()

        val call = incoming("102")
        // Builds CoreService from the intent the incoming call started and runs onStartCommand, so
        // the test holds the service instance.
        val service = Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).create()
            .startCommand(0, 1).get()
        val ringing = notification("INCOMING_CALL_NOTIFICATION_CHANNEL_ID")
        assertEquals(listOf("Answer", "Decline"), ringing.actions.map { it.title.toString() })
        ringing.tap("Answer")
        assertEquals(Call.State.StreamsRunning, call.state)
        // After answering, the service channel carries a notification with the text Call and the
        // remote number as its title.
        val ongoing = notification("EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID") { it.extras.getString(Notification.EXTRA_TEXT) == "Call" }
        assertEquals("102", ongoing.extras.getString(Notification.EXTRA_TITLE))
        // The login keeps the service alive: it stays foreground with its own notification.
        assertEquals("EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID", shadowOf(service).lastForegroundNotification.channelId)

        // Ending from the notification releases the call, removes every notification titled with
        // the number, and leaves the service in the foreground.
        ongoing.tap("End Call")
        assertEquals(Call.State.Released, call.state)
        waitFor("no call notification") { notifications.allNotifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "102" } }
        assertTrue(!shadowOf(service).isForegroundStopped)
    }

    @Test
    fun missedCallsAreCountedInOneNotificationThatOpensTheCallLog() {
        logIn()
        val channel = "MISSED_CALL_NOTIFICATION_CHANNEL_ID"
        // The first missed call is named in the notification text.
        FarEnd.hangUp(incoming("102"))
        notification(channel) { it.extras.getString(Notification.EXTRA_TEXT) == "Missed call from 102" }
        FarEnd.hangUp(incoming("103"))
        // The second missed call turns the same notification into a count, so there is still one
        // on the channel and its number is 2.
        val missed = notification(channel) { it.extras.getString(Notification.EXTRA_TEXT) == "2 missed calls" }
        assertEquals(1, notifications.allNotifications.count { it.channelId == channel })
        assertEquals(2, missed.number)
        // The content intent saved in the PendingIntent targets MainActivity.
        val open = shadowOf(missed.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
    }
}
