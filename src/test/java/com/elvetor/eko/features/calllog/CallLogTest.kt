/*
 * Tests the call log tab of MainActivity. Its rows come from calls placed and received on the
 * app's core through FarEnd, and the tests cover the detail screen, calling back into the dial
 * pad, deleting by button or by swipe, and clearing. Calls are made with missedCallFrom and
 * answeredCallTo. rows then lays out the RecyclerView by hand so a view holder exists for each
 * position. swipe sends a synthetic drag across a row, after which the delete confirmation dialog
 * is answered either way.
 */
package com.elvetor.eko.features.calllog

import android.app.NotificationManager
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.features.MainActivity
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.FarEnd
import org.robolectric.Shadows.shadowOf

class CallLogTest : AppTest() {
    /**
     * A getter, so each use reads the core from EkoCallApp.coreContext at that moment.
     */
    private val core get() = EkoCallApp.coreContext.core

    /**
     * The caller hangs up before the app answers, which leaves a missed call.
     */
    private fun missedCallFrom(number: String) =
        FarEnd.hangUp(FarEnd.incomingCall(core, "sip:$number@sip.example.test")!!)

    /**
     * Starts an outgoing call through the core context, then has the far end answer and end it.
     */
    private fun answeredCallTo(number: String) {
        EkoCallApp.coreContext.startCall(number)
        val call = core.currentCall!!
        FarEnd.answer(call)
        FarEnd.hangUp(call)
    }

    /** The rows of the list [id] once it holds [count], laid out. */
    private fun MainActivity.rows(count: Int, id: Int = R.id.rv_call_log): List<View> {
        // Waits until the adapter reports exactly count items, not merely until the list exists.
        val list = waitFor("$count rows") { findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count } }
        // Measured and laid out by hand in a 1000 by 3000 area so a holder is bound at each
        // position. A row outside that area would have no holder, and the !! would fail.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the resource id the drawable was created from, so it can be compared with R.mipmap
     * values.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun callsShowNewestFirstWithDetailCallBackDeleteAndClearAll() {
        val main = logIn().get()
        // Calls are made in the order 103, 102, 100, so newest first the rows read 100, 102, 103.
        missedCallFrom("103")
        answeredCallTo("102")
        answeredCallTo("100")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun missedShown() = notifications.activeNotifications.any { it.notification.channelId == "MISSED_CALL_NOTIFICATION_CHANNEL_ID" }
        waitFor("the missed call notification") { missedShown() }

        main.tab(R.id.navigation_call_log)
        // Opening the tab removes the missed call notification and resets the core's missed count.
        assertTrue(!missedShown())
        assertEquals(0, core.missedCallsCount)
        var rows = main.rows(3)
        assertEquals(listOf("100", "102", "103"), rows.map { it.text(R.id.tv_call_log_name) })
        assertEquals(listOf(R.string.outgoing_call, R.string.outgoing_call, R.string.missed_call).map { app.getString(it) },
            rows.map { it.text(R.id.tv_call_log_status) })
        assertEquals(listOf(R.mipmap.ic_callout, R.mipmap.ic_callout, R.mipmap.ic_callmiss), rows.map { it.icon(R.id.ib_call_log_status) })
        // The missed call row, 103, shows its name in red.
        assertEquals(Color.RED, rows[2].findViewById<TextView>(R.id.tv_call_log_name).currentTextColor)

        rows[1].performClick()
        waitFor("the detail") { main.findViewById<TextView>(R.id.tv_call_log_detail_short_number)?.text?.toString() == "102" }
        main.onBackPressed()
        // Tapping the status icon of the newest row, 100, calls back by opening the dial pad with
        // that number.
        main.rows(3)[0].findViewById<View>(R.id.ib_call_log_status).performClick()
        waitFor("the dial pad") { main.findViewById<TextView>(R.id.tvPhoneNumber)?.text?.toString() == "100" }

        main.tab(R.id.navigation_call_log)
        // The edit menu puts a visible delete button on every row.
        shadowOf(main).clickMenuItem(R.id.menu_edit_call_log)
        rows = main.rows(3)
        assertTrue(rows.all { it.findViewById<View>(R.id.ib_call_log_delete).visibility == View.VISIBLE })
        rows[0].findViewById<View>(R.id.ib_call_log_delete).performClick()
        dialog(app.getString(R.string.call_log_delete_message)).click()
        assertEquals(listOf("102", "103"), main.rows(2).map { it.text(R.id.tv_call_log_name) })

        shadowOf(main).clickMenuItem(R.id.menu_clear_all)
        dialog(app.getString(R.string.call_log_delete_all_message)).click()
        waitFor("the empty state") { main.findViewById<View>(R.id.tv_call_log_message).visibility == View.VISIBLE }
    }

    @Test
    fun theDetailListsTheCallsWithOneNumberWithDatesInTheChosenLanguageAndCallsBack() {
        val main = logIn().get()
        missedCallFrom("102")
        answeredCallTo("102")
        // The language is set to TH before the tab opens. The detail dates are then expected to
        // show the current year plus 543.
        app.pHelper.putString("CHOSEN_LANGUAGE", "TH")
        main.tab(R.id.navigation_call_log)
        val group = main.rows(1)[0]
        // Two calls with one number are grouped into one row whose name ends in " (2)".
        assertTrue(group.text(R.id.tv_call_log_name).endsWith(" (2)"))
        group.performClick()

        val rows = main.rows(2)
        // The detail lists the outgoing call above the earlier missed one.
        assertEquals(listOf(app.getString(R.string.outgoing_call), app.getString(R.string.missed_call)),
            rows.map { it.text(R.id.tv_callLog_detail_status_duration) })
        val buddhistYear = (Calendar.getInstance().get(Calendar.YEAR) + 543).toString()
        assertTrue(rows.all { buddhistYear in it.text(R.id.tv_callLog_detail_date) })
        main.findViewById<View>(R.id.ib_call_log_detail).performClick()
        waitFor("the dial pad") { main.findViewById<TextView>(R.id.tvPhoneNumber)?.text?.toString() == "102" }
    }

    /** A finger swipes the row [row] of [list] to the right. */
    private fun swipe(list: RecyclerView, row: View) {
        // The touch lands on the row's vertical centre.
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // Touch down at x 100, a short move to 150 to begin the drag, then a move to 950 on the
        // 1000-wide list and a lift there, all with one timestamp.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f,
                MotionEvent.ACTION_MOVE to 950f, MotionEvent.ACTION_UP to 950f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs one second of looper time so the work the swipe posts can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aSwipedCallGoesOnceConfirmedAndRecycledRowsShowTheirOwnDirection() {
        val main = logIn().get()
        // Each of the four rounds adds an accepted and then ended incoming call 20n and an
        // outgoing call 10n. That gives 8 rows, with 103 newest and 203 next.
        repeat(4) {
            FarEnd.incomingCall(core, "sip:20$it@sip.example.test")!!.let { call -> call.accept(); FarEnd.hangUp(call) }
            answeredCallTo("10$it")
        }
        main.tab(R.id.navigation_call_log)
        val rows = main.rows(8)
        val list = main.findViewById<RecyclerView>(R.id.rv_call_log)
        // Shrinking the list to two rows high and scrolling six rows down forces view holders to
        // be reused. Each bound row must therefore set its own icon filter.
        list.layout(0, 0, 1000, rows[0].height * 2)
        list.scrollBy(0, rows[0].height * 6)
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(shown.isNotEmpty())
        for (row in shown) {
            val outgoing = row.text(R.id.tv_call_log_status) == app.getString(R.string.outgoing_call)
            // Outgoing rows have no color filter on the status icon, and other rows have one. The
            // row name serves as the assertion message.
            assertEquals(row.text(R.id.tv_call_log_name), outgoing, row.findViewById<ImageView>(R.id.ib_call_log_status).colorFilter == null)
        }

        list.scrollToPosition(0)
        val first = main.rows(8)[0]
        swipe(list, first)
        // Cancelling keeps 103 at the top. Confirming the second swipe deletes it, which leaves
        // 203 first of 7 rows.
        dialog(app.getString(R.string.call_log_delete_message)).click(WhichButton.NEGATIVE)
        assertEquals("103", main.rows(8)[0].text(R.id.tv_call_log_name))
        swipe(list, main.rows(8)[0])
        dialog(app.getString(R.string.call_log_delete_message)).click()
        assertEquals("203", main.rows(7)[0].text(R.id.tv_call_log_name))
    }
}
