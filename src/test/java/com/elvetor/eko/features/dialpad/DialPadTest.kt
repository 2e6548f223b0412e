/*
 * Checks the dial pad: typing, deleting and calling digits, redialing from an empty pad, and
 * transferring an answered call from the in-call dial pad. It also covers the own-number and
 * no-network checks made before a call. Calls run on the app's core, and FarEnd supplies the
 * remote side's answers, such as hanging up or reporting a transfer's status code. showing
 * collects the screens that host a matching dialog, so a test can check that an outcome appears
 * once and only on the pad.
 */
package com.elvetor.eko.features.dialpad

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.FarEnd
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DialPadTest : AppTest() {

    /** The screens that show a dialog with one of [texts]. */
    private fun showing(vararg texts: String): List<Any> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && texts.any { text -> text in texts(it) } }
        .map { (it as MaterialDialog).windowContext }

    @Test
    fun digitsAreTypedDeletedAndCalledAndAnEmptyPadRedials() {
        val main = logIn().get()
        main.tab(R.id.navigation_dial_pad)
        val number = main.findViewById<TextView>(R.id.tvPhoneNumber)
        val clear = main.findViewById<View>(R.id.ib_clear_number)
        type(main, "1*2#")
        assertEquals("1*2#", number.text.toString())
        clear.performClick()
        // A tap on clear removes the last character, and a long press empties the field and hides
        // the clear button.
        waitFor { number.text.toString() == "1*2" }
        clear.performLongClick()
        waitFor { number.text.isEmpty() && clear.visibility == View.GONE }

        forgetStarted()
        type(main, "102")
        main.findViewById<View>(R.id.btn_call).performClick()
        val call = waitFor("the call") { EkoCallApp.coreContext.core.currentCall }
        assertEquals("102", call.remoteAddress.username)
        // Placing the call empties the number field.
        assertEquals("", number.text.toString())
        follow(OutGoingCallActivity::class.java)
        FarEnd.hangUp(call)

        // With the pad empty, the call button fills in the last number dialed instead of calling,
        // as the zero call count shows.
        main.findViewById<View>(R.id.btn_call).performClick()
        waitFor("the last number") { number.text.toString() == "102" }
        assertEquals(0, EkoCallApp.coreContext.core.callsNb)
    }

    @Test
    fun aCallIsTransferredFromTheDialPadWithItsCountdownAndTheOutcomeShowsThereOnly() {
        val (call, ongoing) = callAnswered(logIn().get(), "102")
        ongoing.get().findViewById<View>(R.id.btn_transfer_call).performClick()
        val pad = follow(OnGoingContactDialPadActivity::class.java).get()
        assertEquals(View.VISIBLE, pad.findViewById<View>(R.id.btn_transfer_call).visibility)
        type(pad, "103")
        pad.findViewById<View>(R.id.btn_transfer_call).performClick()
        val progress = dialog(app.getString(R.string.transferring_call))
        // Right after the transfer starts, the counter shows a time from 00:40 to 00:49.
        assertTrue(progress.findViewById<TextView>(R.id.tv_counter).text.matches(Regex("00:4\\d")))

        // Status 202 means the transfer was accepted. The success dialog shows on the pad only,
        // the in-call screen finishes, and dismissing the dialog closes the pad.
        FarEnd.transferDone(call, 202)
        val done = dialog(app.getString(R.string.transfer_success))
        assertEquals(listOf<Activity>(pad), showing(app.getString(R.string.transfer_success)))
        assertTrue(ongoing.get().isFinishing)
        done.click()
        assertTrue(pad.isFinishing)
    }

    @Test
    fun aRefusedOrFailedTransferSaysSoOnceOnTheDialPadAndTheCallGoesOn() {
        val (call, ongoing) = callAnswered(logIn().get(), "102")
        ongoing.get().findViewById<View>(R.id.btn_transfer_call).performClick()
        val pad = follow(OnGoingContactDialPadActivity::class.java).get()
        val fail = app.getString(R.string.transfer_fail)
        val declined = app.getString(R.string.call_declined)
        // 603 shows the declined message and 486 shows the general failure. Each round starts a
        // fresh transfer, and only one outcome dialog may be showing, on the pad.
        for ((code, message) in listOf(603 to declined, 486 to fail)) {
            type(pad, "103")
            pad.findViewById<View>(R.id.btn_transfer_call).performClick()
            dialog(app.getString(R.string.transferring_call))
            FarEnd.transferDone(call, code)
            dialog(message)
            assertEquals(listOf<Activity>(pad), showing(fail, declined))
            dialog(message).click()
        }
        // After both failures the original call is still the only call, and its screen stays open.
        assertEquals(listOf(call), EkoCallApp.coreContext.core.calls.toList())
        assertTrue(!ongoing.get().isFinishing)
    }

    @Test
    fun theOwnNumberComesBeforeTheNetworkAndNeitherPlacesACall() {
        val main = logIn().get()
        main.tab(R.id.navigation_dial_pad)
        val number = main.findViewById<TextView>(R.id.tvPhoneNumber)
        // With no active network, the own-number check still comes first: dialing the user's own
        // number gives that message and clears the pad.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        type(main, "101")
        main.findViewById<View>(R.id.btn_call).performClick()
        dialog(app.getString(R.string.dial_pad_calling_own_number)).click()
        waitFor { number.text.isEmpty() }

        type(main, "102")
        main.findViewById<View>(R.id.btn_call).performClick()
        dialog(app.getString(R.string.no_internet_connection))
        // A different number stays on the pad after the no-connection message, and no call is
        // made.
        assertEquals("102", number.text.toString())
        assertEquals(0, EkoCallApp.coreContext.core.callsNb)
    }
}
