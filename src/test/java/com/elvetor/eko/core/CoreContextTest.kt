/*
 * Drives the shared call core through real calls under Robolectric and checks what lands in the
 * call log and ringtone tables. setUp replaces the core only when the one left by an earlier test
 * belongs to another application, so each test reads this application's database. Writes arrive
 * asynchronously after call state changes, so tests poll the repositories through await.
 * callLogPage reads the first page of grouped entries on the io scheduler.
 */
package com.elvetor.eko.core

import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.data.database.entity.FullCallLog
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.FarEnd
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreContextTest {
    private lateinit var app: EkoCallApp

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as EkoCallApp
        // The core outlives one test's application in this JVM: the new application gets its own.
        if (EkoCallApp.coreContext.context !== app) {
            // The same stopped-then-ensureCoreExists pair restarts the core in the ringtone test
            // below. Here it runs only when the core's context is not this application.
            EkoCallApp.coreContext.stopped = true
            EkoCallApp.ensureCoreExists(app)
        }
    }

    /**
     * Calls read every 20 ms and returns its first non-null result, failing with an AssertionError
     * once about 5000 ms have passed. An exception thrown by read is not retried; it propagates
     * out of await at once.
     */
    private fun <T : Any> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            read()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /**
     * Blocks on the io scheduler for the first page of groups, with arguments 20 and 0. Each group
     * carries its contact and its list of entries.
     */
    private fun callLogPage(): List<FullCallLog> =
        app.callLogRepository.getCallLogByPaging(20, 0).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun placedCallIsWrittenToTheCallLogWhenItEnds() {
        val coreContext = EkoCallApp.coreContext
        coreContext.startCall("1001")
        val call = coreContext.core.currentCall!!
        FarEnd.answer(call)
        // Nothing is logged while the call is still up; the entry is expected only after the
        // hang-up.
        assertTrue(callLogPage().isEmpty())
        FarEnd.hangUp(call)

        // The wait checks both the group and its entries, so a group whose entry row has not
        // arrived yet does not end the wait early.
        val page = await { callLogPage().takeIf { it.isNotEmpty() && it[0].callLogList.isNotEmpty() } }
        assertEquals(1, page.size)
        assertEquals("1001", page[0].callLog.shortNumber)
        assertEquals(listOf("Outgoing Call"), page[0].callLogList.map { it.callStatus })
        assertTrue(page[0].callLogList[0].status != "Missed Call")
    }

    @Test
    fun callsInARowWithOneNumberShareAGroup() {
        val coreContext = EkoCallApp.coreContext
        // Two consecutive calls to 1001 and then one to 1002 should give three entries in two
        // groups, with the 1002 group first and the 1001 group holding 2.
        for (number in listOf("1001", "1001", "1002")) {
            coreContext.startCall(number)
            coreContext.terminateCall(coreContext.core.currentCall!!)
        }

        // Waiting on the total entry count (3) rather than on the group count makes sure the
        // second 1001 entry has been written too.
        val page = await { callLogPage().takeIf { log -> log.sumOf { it.callLogList.size } == 3 } }
        assertEquals(listOf("1002", "1001"), page.map { it.callLog.shortNumber })
        assertEquals(listOf(1, 2), page.map { it.callLogList.size })
    }

    @Test
    fun unansweredIncomingCallIsMissedAndADeclinedOneIsNot() {
        val coreContext = EkoCallApp.coreContext
        // 1003 rings and is hung up from the other side without an answer, so it counts as missed.
        // 1004 is terminated locally, which is a decline and not a miss.
        FarEnd.hangUp(FarEnd.incomingCall(coreContext.core, "sip:1003@example.org")!!)
        coreContext.terminateCall(FarEnd.incomingCall(coreContext.core, "sip:1004@example.org")!!)

        val page = await { callLogPage().takeIf { log -> log.sumOf { it.callLogList.size } == 2 } }
        val entries = page.associate { it.callLog.shortNumber to it.callLogList.single() }
        assertEquals("Incoming Call", entries["1003"]!!.callStatus)
        assertEquals("Missed Call", entries["1003"]!!.status)
        assertEquals("Incoming Call", entries["1004"]!!.callStatus)
        assertTrue(entries["1004"]!!.status != "Missed Call")
        // Only the 1003 call adds to the core's missed-call counter, and resetAndClearNotification
        // sets it back to 0.
        assertEquals(1, coreContext.core.missedCallsCount)

        coreContext.resetAndClearNotification()
        assertEquals(0, coreContext.core.missedCallsCount)
    }

    @Test
    fun emptyRingtoneTableIsSeededOnce() {
        val repository = app.ringtoneRepository
        // Seeding should produce 11 rows, with only ekocall_ringtone marked as used and every file
        // non-empty on disk.
        val seeded = await { repository.ringtone.subscribeOn(Schedulers.io()).blockingGet().takeIf { it.size == 11 } }
        assertEquals(listOf("ekocall_ringtone"), seeded.filter { it.isUsed }.map { it.name })
        assertTrue(seeded.all { File(it.path).length() > 0 })

        // The user picks another ringtone, as the ringtone screen does.
        val chosen = seeded[3].copy(isUsed = true)
        // Both changed rows go in one updateRingtone call: the chosen row is marked used and row 0
        // is marked unused.
        repository.updateRingtone(listOf(chosen, seeded[0].copy(isUsed = false)))
            .subscribeOn(Schedulers.io()).blockingAwait()

        // A later start of the core finds the table filled and leaves the choice alone.
        EkoCallApp.coreContext.stopped = true
        EkoCallApp.ensureCoreExists(app)
        // For 1.5 s the table is read every 50 ms. A reseed during that window would change the
        // size or the used row and fail inside the loop.
        val until = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < until) {
            val after = repository.ringtone.subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(11, after.size)
            assertEquals(listOf(chosen.name), after.filter { it.isUsed }.map { it.name })
            Thread.sleep(50)
        }
    }
}
