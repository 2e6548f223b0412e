/*
 * Tests paging of contacts and call log rows from the Room database through ContactViewModel and
 * CallLogViewModel under Robolectric. Each test first seeds the database through the repositories
 * with blocking calls. It then builds a view model and wraps the view model's PagingData stream in
 * Shown, which submits every emission to an AsyncPagingDataDiffer that runs on the main
 * dispatcher. After that the test pushes filter or flag values into the view model's subjects and
 * polls Shown.until. That method idles the main looper between checks until the differ's snapshot
 * matches. Both tests share the database, preference helper and contact repository built as
 * fields, and the USER_SIP value set before each test.
 */
package com.elvetor.eko.features

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.data.remote.datasource.RemoteContactDataSourceImpl
import com.elvetor.eko.data.repository.CallLogRepositoryImpl
import com.elvetor.eko.data.repository.ContactRepositoryImpl
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.di.ApiModule
import com.elvetor.eko.di.DatabaseModule
import com.elvetor.eko.features.calllog.CallLogViewModel
import com.elvetor.eko.features.calllog.RefreshList
import com.elvetor.eko.features.contact.ContactViewModel
import com.elvetor.eko.features.contact.FilterContact
import com.elvetor.eko.util.entityutil.ContactUtils
import com.elvetor.eko.util.rx.AsyncImpl
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The contact list and the call log paged from the Room database through their view models, shown
 * the way their fragments' PagingDataAdapters show them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingTest {

    /**
     * JUnit creates a new instance for each test method, so these fields, including the database,
     * are built again for every test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val module = DatabaseModule()
    /**
     * The contact repository below and the call log repository in the second test both work on
     * this one database.
     */
    private val database = module.providesContactDatabase(context)
    /**
     * The contact repository and ContactViewModel below share this preference helper.
     */
    private val pHelper = PreferenceHelperImpl(context)
    private val contacts = ContactRepositoryImpl(module.providesContactDao(database), pHelper)

    @Before
    fun setUp() {
        // Stores 1001 under USER_SIP before each test. The seeded contacts and call logs below
        // also carry 1001.
        pHelper.putString("USER_SIP", "1001")
    }

    /** The stream's latest PagingData in an AsyncPagingDataDiffer on the main thread. */
    private class Shown<T : Any>(stream: Observable<PagingData<T>>) {
        /**
         * Equality decides both identity and content, so an item whose fields change counts as a
         * new item rather than an update.
         */
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            // List updates are dropped because the tests read differ.snapshot() instead of a
            // rendered list.
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        /**
         * submitData suspends, so each emission gets its own coroutine on MainScope. The
         * subscription is kept so that each test can dispose it when it ends.
         */
        val subscription = stream.subscribe { MainScope().launch { differ.submitData(it) } }

        /** The loaded items once check accepts them; loads run on the io scheduler. */
        fun until(check: (List<T>) -> Boolean): List<T> {
            // The budget is ten seconds. With the 10 ms sleep, that is roughly a thousand passes
            // before the snapshot is reported as a failure.
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                // Runs the queued main-looper tasks, so the launched submitData coroutines and the
                // differ's updates move forward before the snapshot is read.
                shadowOf(Looper.getMainLooper()).idle()
                val items = differ.snapshot().items
                if (check(items)) return items
                // The failure message carries the last snapshot, so a timeout shows what had
                // loaded.
                if (System.currentTimeMillis() > deadline) throw AssertionError("shown: $items")
                // Gives work running on other threads real time to finish before the next pass.
                Thread.sleep(10)
            }
        }
    }

    /**
     * Builds a company contact fixture. For example, remote("u3", "L03") gives last name L03,
     * first name FL03, and carries u3 both as the last argument and as 2u3.
     */
    private fun remote(userId: String, last: String) =
        Contact(0, "1001", "F$last", last, "Acme", null, null, "2$userId", null, "UTC", "A", "en", null, userId)

    @Test
    fun contactListPagesThroughTheCompanyAndSwitchesToTheSearchedCustomContacts() {
        // Saves 24 company contacts, L00 to L23, and blocks until the write completes so the view
        // model sees them.
        contacts.saveContactList((0 until 24).map { remote("u$it", "L%02d".format(it)) }).blockingAwait()
        // Two contacts are built with ContactUtils.createContact: Cus Tom and Dee Ray.
        contacts.saveContact(ContactUtils.createContact("Cus", "1001", "Tom", "", "0899", "", ""))
            .blockingAwait()
        contacts.saveContact(ContactUtils.createContact("Dee", "1001", "Ray", "", "0877", "", ""))
            .blockingAwait()
        // The real API service from ApiModule exists only to build the RemoteContactRepository
        // that ContactViewModel needs.
        val api = ApiModule().run {
            providesApiService(providesRetrofit(providesBaseUrl(), providesOkHttpClient(context), providesMoshi()))
        }
        val viewModel = ContactViewModel(contacts, RemoteContactRepository(RemoteContactDataSourceImpl(api)),
            AsyncImpl(), pHelper)
        // Subscribes to viewModel.contact before any filter is pushed, so the first filtered
        // emission is not missed.
        val shown = Shown(viewModel.contact)

        // Company filter with an empty query. The snapshot settles at exactly 20 items until
        // something asks for more.
        viewModel.mutableFilter.onNext(FilterContact("Company", ""))
        assertEquals(20, shown.until { it.size >= 20 }.size)
        // Reaching the end of the first page loads the next one, until a page comes back empty.
        shown.differ.getItem(19)
        // The count is 26: 24 company contacts plus the two added ones, so the Company filter also
        // lists the added contacts.
        val all = shown.until { it.size == 26 }.map { it.lastName }
        // Expected order is Tom, then Ray, then the company contacts from L23 down to L00.
        assertEquals(listOf("Tom", "Ray") + (23 downTo 0).map { "L%02d".format(it) }, all)

        // The query is trimmed; the custom tab holds only the contacts added on the phone.
        viewModel.mutableFilter.onNext(FilterContact("Contact", "  Tom "))
        // Only Cus Tom matches. Dee Ray drops out, and so do all the company contacts.
        assertEquals(listOf("Cus"), shown.until { it.size == 1 }.map { it.firstName })
        shown.subscription.dispose()
    }

    @Test
    fun callLogShowsDeleteButtonsAndRefreshesAfterDeleteAndClear() {
        // Call log repository over the same database as the contacts.
        val callLogs = CallLogRepositoryImpl(module.providesCallLogDao(database), pHelper)
        // Each call needs a CallLog row and a CallLogList row that points to it: the id returned
        // by saveCallLog becomes the list row's last argument.
        fun save(number: String, time: Long) {
            // Runs on io and blocks, so the id exists before the list row that references it is
            // written.
            val id = callLogs.saveCallLog(CallLog(0, number, -1, time, "1001")).subscribeOn(Schedulers.io()).blockingGet()
            callLogs.saveCallLogList(CallLogList(0, number, "Outgoing Call", "Answered", "00:10", time, id))
                .subscribeOn(Schedulers.io()).blockingAwait()
        }
        // Times 1000 < 2000 < 3000, so the newest-first order expected below is 0833, 0822, 0811.
        save("0811", 1000L)
        save("0822", 2000L)
        save("0833", 3000L)
        val viewModel = CallLogViewModel(callLogs, AsyncImpl())
        val shown = Shown(viewModel.callLog)
        // As CallLogFragment does: RefreshList reloads the list.
        val refresh = viewModel.callLogSubject.subscribe { if (it == RefreshList) shown.differ.refresh() }

        // Set before the first rows are awaited, so every row should arrive with showDeleteButton
        // true.
        viewModel.showDelete.onNext(true)
        val rows = shown.until { it.size == 3 }
        assertEquals(listOf("0833", "0822", "0811"), rows.map { it.callLog.shortNumber })
        assertTrue(rows.all { it.showDeleteButton })

        // Deletes the middle row, 0822. The other two keep their newest-first order.
        viewModel.deleteCallLog(rows[1])
        assertEquals(listOf("0833", "0811"), shown.until { it.size == 2 }.map { it.callLog.shortNumber })

        // Clearing should empty the list. until throws with the last snapshot if rows remain after
        // ten seconds.
        viewModel.clearCallLog()
        shown.until { it.isEmpty() }
        // Disposes both subscriptions so neither outlives the test.
        refresh.dispose()
        shown.subscription.dispose()
    }
}
