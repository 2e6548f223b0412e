/*
 * Writes call log groups and their entries through CallLogRepositoryImpl on a database built by
 * DatabaseModule, then reads them back. The USER_SIP preference, set to 1001, scopes the reads.
 * The group saved under 2002 is missing from the page, and looking it up by id fails with
 * EmptyResultSetException. A group saved with a contact's id comes back with that contact, and one
 * saved with -1 comes back with none.
 */
package com.elvetor.eko.data

import android.app.Application

import androidx.room.EmptyResultSetException

import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.repository.CallLogRepositoryImpl
import com.elvetor.eko.data.repository.ContactRepositoryImpl
import com.elvetor.eko.di.DatabaseModule
import com.elvetor.eko.util.entityutil.ContactUtils
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl

import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallLogRepositoryTest {

    @Test
    fun callsAreWrittenAndReadBackNewestFirstWithContactAndEntries() {
        val context = RuntimeEnvironment.getApplication()
        val module = DatabaseModule()
        val database = module.providesContactDatabase(context)
        val pHelper = PreferenceHelperImpl(context)
        val contacts = ContactRepositoryImpl(module.providesContactDao(database), pHelper)
        val callLogs = CallLogRepositoryImpl(module.providesCallLogDao(database), pHelper)
        // The page below holds only groups whose last field matches this value.
        pHelper.putString("USER_SIP", "1001")
        contacts.saveContact(ContactUtils.createContact("Ann", "1001", "Lee", "", "0812345678", "", ""))
            .blockingAwait()
        val ann = contacts.getAllContact().subscribeOn(Schedulers.io()).blockingFirst().single()

        // The shipped CallLogDao_Impl runs its writes on the subscribing thread, so off the main one.
        fun save(callLog: CallLog) = callLogs.saveCallLog(callLog).subscribeOn(Schedulers.io()).blockingGet()
        fun save(entry: CallLogList) = callLogs.saveCallLogList(entry).subscribeOn(Schedulers.io()).blockingAwait()
        // Each CallLog save returns the new row id, and the entries use that id to name their
        // group.
        val first = save(CallLog(0, "0812345678", ann.id, 1000L, "1001"))
        save(CallLogList(0, "0812345678", "Incoming Call", "Missed Call", "", 1000L, first))
        val second = save(CallLog(0, "0899", -1, 2000L, "1001"))
        save(CallLogList(0, "0899", "Outgoing Call", "Answered", "00:12", 2000L, second))
        save(CallLogList(0, "0899", "Outgoing Call", "Answered", "00:30", 3000L, second))
        // This group is saved under account 2002 with the newest time, 4000, so it would head the
        // page if the account filter were ignored.
        val otherAccount = save(CallLog(0, "0700", -1, 4000L, "2002"))

        val page = callLogs.getCallLogByPaging(20, 0).subscribeOn(Schedulers.io()).blockingGet()
        // Newest first: the second group (entries at 2000 and 3000) comes before the first (1000).
        assertEquals(listOf(second, first), page.map { it.callLog.id })
        assertNull(page[0].contact)
        // Durations are sorted before comparing, so the order of entries within a group is not
        // asserted.
        assertEquals(listOf("00:12", "00:30"), page[0].callLogList.map { it.duration }.sorted())
        assertEquals("Ann", page[1].contact!!.firstName)
        assertEquals(listOf("Missed Call"), page[1].callLogList.map { it.status })
        // getLatestCallLog gives only the newest group of this account, not the newer 2002 one.
        assertEquals(listOf(second), callLogs.getLatestCallLog().subscribeOn(Schedulers.io()).blockingGet().map { it.id })
        assertEquals(first, callLogs.getFullCallLogById(first).subscribeOn(Schedulers.io()).blockingGet().callLog.id)

        // materialize turns the failure into a notification, so blockingGet returns the error
        // instead of throwing it.
        val error = callLogs.getFullCallLogById(otherAccount).subscribeOn(Schedulers.io()).materialize().blockingGet().error
        assertTrue(error is EmptyResultSetException)
    }
}
