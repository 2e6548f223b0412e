/*
 * Drives the contact screens end to end through real views and dialogs. Each test logs in, plays
 * the system's part for the contact sync service that the login asked for, and then works the
 * company, custom and favourite tabs, the detail, add and edit screens, calls and search.
 * logInWithContacts must run first in every test, because it sets main and adapter and every other
 * helper reads them. The row helpers lay the RecyclerView out by hand so its rows exist, and
 * toList makes each return to the list wait until the paging adapter has gone quiet.
 */
package com.elvetor.eko.features.contact

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.elvetor.eko.AppTest
import com.elvetor.eko.R
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class ContactsTest : AppTest() {
    /**
     * Both fields are set only in logInWithContacts, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var adapter: ContactPagingAdapter

    private fun <V : View> view(id: Int): V = main.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * The wait for the view comes first, so menu items and views on a screen that is still being
     * navigated to can still be clicked.
     */
    private fun click(id: Int) = waitFor("view $id") { main.findViewById<View>(id) }.performClick()
    private fun at() = main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id
    private fun back() = main.onBackPressedDispatcher.onBackPressed()
    private fun string(id: Int) = app.getString(id)

    /** Runs the contact sync starts the app asked for, as the system would. */
    private fun runSync() {
        // This takes every queued service start off the shadow app, so starts aimed at other
        // services are used up as well. ifEmpty turns "no match" into null, which keeps the wait
        // going until at least one sync start is there.
        val starts = waitFor("a contact sync start") {
            generateSequence { shadowOf(app).nextStartedService }
                .filter { it.component?.className == UpdateContactService::class.java.name }.toList().ifEmpty { null }
        }
        val service = Robolectric.buildService(UpdateContactService::class.java).create()
        // One service instance takes all the starts in order and numbers them as start ids 1, 2
        // and so on, so two queued starts reach it as ids 1 and 2.
        starts.forEachIndexed { i, start -> service.withIntent(start).startCommand(0, i + 1) }
    }

    /** The contact list's rows in their order, leaving out rows on their way out. */
    private fun rows(): List<View> {
        val list = view<RecyclerView>(R.id.rv_contact)
        // The width spec is exactly 1000 and the height spec is 0, which is UNSPECIFIED, so the
        // list measures with no height limit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        // A layout 3000 pixels high makes the RecyclerView bind children only for the items that
        // fit, so rows below that height would not be found.
        list.layout(0, 0, 1000, 3000)
        if (list.visibility != View.VISIBLE) return emptyList()
        // Children that are animating out report adapter position -1 and are dropped. Sorting by
        // adapter position gives the on-screen order whatever the child order is.
        return (0 until list.childCount).map(list::getChildAt)
            .filter { list.getChildAdapterPosition(it) >= 0 }.sortedBy(list::getChildAdapterPosition)
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tv_contact_name_number).text.toString()

    private fun names() = rows().map(::name)

    /**
     * This polls until the names match exactly and in order. If that wait fails, runCatching falls
     * back to the current names, so the assertion fails showing the real list rather than a
     * timeout.
     */
    private fun shows(vararg expected: String) =
        assertEquals(expected.toList(), runCatching { waitFor { names().takeIf { it == expected.toList() } } }.getOrElse { names() })

    private fun row(name: String): View = waitFor("the row $name") { rows().firstOrNull { name(it) == name } }

    /** Logs alice in and, once the list has first shown, runs the contact sync her login started. */
    private fun logInWithContacts() {
        main = logIn().get()
        // The company tab first shows its empty message, because nothing is stored until the sync
        // runs.
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_company_empty) }
        adapter = view<RecyclerView>(R.id.rv_contact).adapter as ContactPagingAdapter
        runSync()
        // The sync's success dialog is dismissed before the list is checked against the four
        // synced company contacts.
        dialog(string(R.string.contact_update_success_message)).click()
        company()
    }

    /** Goes back to the list by [leave] and waits until it has shown its data and kept still a moment, as a user does. */
    private fun toList(leave: () -> Unit) {
        // This holds the time of the latest page update, and each new update moves it forward. The
        // wait below therefore needs at least one update followed by 600 ms with no new pages.
        var shown = 0L
        val listener = { shown = System.currentTimeMillis() }
        // The listener is added before leave runs, so updates caused by going back are not missed.
        // It is removed afterwards so that later calls leave no stale listeners behind.
        adapter.addOnPagesUpdatedListener(listener)
        leave()
        waitFor("the list at rest") { shown > 0 && System.currentTimeMillis() - shown > 600 }
        adapter.removeOnPagesUpdatedListener(listener)
    }

    /** The company tab's list once the app has shown it. */
    private fun company() = shows("Dana Okafor", "Alice Martin", "Bruno Keller", "Front Desk")

    private fun fill(first: String, last: String, mobile: String = "") {
        view<TextView>(R.id.et_first_name).text = first
        view<TextView>(R.id.et_last_name).text = last
        view<TextView>(R.id.et_mobile).text = mobile
    }

    /** Adds a contact of one's own from the list's add menu. */
    private fun add(first: String, last: String, mobile: String = "") {
        click(R.id.menu_add_contact)
        waitFor { at() == R.id.navigation_add_contact }
        fill(first, last, mobile)
        click(R.id.menu_save_contact)
        toList { dialog(string(R.string.add_contact_success_message)).click() }
    }

    private fun errors() = listOf(R.id.tip_first_name, R.id.tip_last_name).map { view<TextInputLayout>(it).error?.toString() ?: "" }

    private fun updatedToday(): String {
        // Calendar.MONTH counts from 0, hence the +1. Day and month are not zero-padded, so a
        // single-digit day or month shows as one digit.
        val today = Calendar.getInstance().run { "Last updated: ${get(Calendar.DATE)}-${get(Calendar.MONTH) + 1}-${get(Calendar.YEAR)} " }
        // Only the prefix is matched, so the text after it does not matter. The whole text is
        // returned so that a later check can compare it unchanged.
        return waitFor("\"$today…\"") { text(R.id.tv_updated_at).takeIf { it.startsWith(today) } }
    }

    private fun search(query: String) = view<SearchView>(R.id.search_contact).setQuery(query, false)

    @Test
    fun contactListShowsTheSyncedContactsSyncsAgainOnEachTapAndOpensAddContact() {
        logInWithContacts()
        assertEquals("My number: 101", text(R.id.tv_own_number))
        updatedToday()

        // This runs twice to show that every tap starts a new sync, not only the first tap.
        repeat(2) {
            click(R.id.ib_update_contact)
            dialog(string(R.string.contact_updating_in_progress)).click()
            // While the sync runs, the timestamp line shows the in-progress text and the refresh
            // button stays disabled until the sync ends.
            assertEquals(string(R.string.contact_updating_in_progress), text(R.id.tv_updated_at))
            assertFalse(view<View>(R.id.ib_update_contact).isEnabled)
            runSync()
            dialog(string(R.string.contact_update_success_message)).click()
            waitFor("the sync's end") { view<View>(R.id.ib_update_contact).isEnabled }
            updatedToday()
        }

        click(R.id.menu_add_contact)
        waitFor { at() == R.id.navigation_add_contact }
    }

    @Test
    fun aSyncThatCannotReachTheServerSaysSoAndKeepsTheList() {
        logInWithContacts()
        val updated = updatedToday()
        // With the server stopped the sync cannot connect, so the fail dialog shows, the timestamp
        // stays as it was and the company list is kept.
        server.stop()
        click(R.id.ib_update_contact)
        dialog(string(R.string.contact_updating_in_progress)).click()
        runSync()
        dialog(string(R.string.contact_update_fail_message)).click()
        waitFor("the sync's end") { view<View>(R.id.ib_update_contact).isEnabled }
        assertEquals(updated, text(R.id.tv_updated_at))
        company()
    }

    @Test
    fun contactDetailShowsACompanyContactTakesItAsFavouriteAndCallsItsShortNumber() {
        logInWithContacts()
        row("Bruno Keller").performClick()
        waitFor { text(R.id.tv_contact_detail_name) == "Bruno Keller" }
        assertEquals("102", text(R.id.tv_contact_detail_short_number))
        assertEquals("+3220000102", text(R.id.tv_contact_detail_telephone))
        // A company contact has no mobile line, no delete button and no edit menu item.
        assertEquals(View.GONE, view<View>(R.id.tv_contact_detail_mobile).visibility)
        assertEquals(View.GONE, view<View>(R.id.btn_delete_contact).visibility)
        assertNull(main.findViewById<View>(R.id.menu_edit_contact))

        click(R.id.btn_add_to_favourite)
        dialog(string(R.string.contact_detail_add_fav_message)).click()
        assertEquals(string(R.string.contact_detail_remove_favourite), text(R.id.btn_add_to_favourite))

        click(R.id.ib_call)
        waitFor { at() == R.id.navigation_dial_pad }
        waitFor { text(R.id.tvPhoneNumber) == "102" }
    }

    @Test
    fun addContactSavesAContactOfOnesOwnToTheCustomTab() {
        logInWithContacts()
        add("Tom", "Cruz", "0899")
        click(R.id.btn_contacts)
        shows("Tom Cruz")
    }

    @Test
    fun editContactIsPrefilledAndSavesTheChange() {
        logInWithContacts()
        add("Tom", "Cruz", "0899")
        row("Tom Cruz").performClick()
        click(R.id.menu_edit_contact)
        waitFor { at() == R.id.navigation_edit_contact }
        assertEquals(listOf("Tom", "Cruz", "0899"), listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_mobile).map(::text))
        view<TextView>(R.id.et_last_name).text = "Hanks"
        click(R.id.menu_save_contact)
        dialog(string(R.string.edit_contact_success_message)).click()
        waitFor { at() == R.id.navigation_contact_detail }
        waitFor { text(R.id.tv_contact_detail_name) == "Tom Hanks" }
    }

    @Test
    fun addAndEditRequireBothNamesAndAskBeforeLeaving() {
        logInWithContacts()
        click(R.id.menu_add_contact)
        waitFor { at() == R.id.navigation_add_contact }
        fill("", "", "0899")
        click(R.id.menu_save_contact)
        // With both names empty, each field shows Required even though a mobile number is given.
        assertEquals(listOf("Required", "Required"), errors())
        fill("Tom", "")
        click(R.id.menu_save_contact)
        assertEquals(listOf("", "Required"), errors())

        back()
        dialog(string(R.string.add_contact_leave_message)).click(WhichButton.NEGATIVE)
        assertEquals(R.id.navigation_add_contact, at())
        back()
        toList { dialog(string(R.string.add_contact_leave_message)).click() }
        click(R.id.btn_contacts)
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_custom_empty) }

        add("Tom", "Cruz")
        row("Tom Cruz").performClick()
        click(R.id.menu_edit_contact)
        waitFor { at() == R.id.navigation_edit_contact }
        view<TextView>(R.id.et_first_name).text = ""
        click(R.id.menu_save_contact)
        assertEquals("Required", view<TextInputLayout>(R.id.tip_first_name).error.toString())
        back()
        dialog(string(R.string.add_contact_leave_message)).click()
        waitFor { at() == R.id.navigation_contact_detail }
        // Leaving the edit screen discards the change, so the detail screen still shows the saved
        // name.
        assertEquals("Tom Cruz", text(R.id.tv_contact_detail_name))
    }

    @Test
    fun favouritesComeAndGoOnTheFavouriteTab() {
        logInWithContacts()
        click(R.id.btn_favourite_contact)
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_favourite_empty) }
        click(R.id.btn_company)
        row("Dana Okafor").performClick()
        // This makes three add-and-remove pairs plus one more add, seven taps in all. Each tap
        // expects the opposite message to the one before, so the contact ends as a favourite.
        val toggles = List(3) { listOf(R.string.contact_detail_add_fav_message, R.string.contact_detail_remove_fav_message) }
        for (message in toggles.flatten() + R.string.contact_detail_add_fav_message) {
            click(R.id.btn_add_to_favourite)
            dialog(string(message)).click()
        }
        toList { back() }
        click(R.id.btn_favourite_contact)
        shows("Dana Okafor")
        row("Dana Okafor").performClick()
        click(R.id.btn_add_to_favourite)
        dialog(string(R.string.contact_detail_remove_fav_message)).click()
        back()
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_favourite_empty) }
    }

    @Test
    fun theListCallsThePickedNumberAndOnlyCustomContactsAreDeleted() {
        logInWithContacts()
        row("Alice Martin").findViewById<View>(R.id.ib_call).performClick()
        // Tapping call on a row asks which number to call. The entry picked here is the mobile
        // number, which the dial pad then shows.
        dialog(string(R.string.contact_choose_a_number)).pick(2)
        waitFor { at() == R.id.navigation_dial_pad }
        waitFor { text(R.id.tvPhoneNumber) == "+32470000101" }
        toList { back() }
        add("No", "Number")
        click(R.id.btn_contacts)
        row("No Number").findViewById<View>(R.id.ib_call).performClick()
        dialog(string(R.string.contact_no_number_in_contact)).click()
        row("No Number").performClick()
        click(R.id.btn_delete_contact)
        dialog(string(R.string.contact_detail_delete_message)).click()
        dialog(string(R.string.contact_detail_deleted)).click()
        waitFor { at() == R.id.navigation_contact }
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_custom_empty) }
    }

    @Test
    fun searchKeepsToTheChosenTabAndWarnsDuringASync() {
        logInWithContacts()
        add("Dan", "Brown")
        search("dan")
        shows("Dana Okafor", "Dan Brown")
        click(R.id.btn_contacts)
        // The query survives tab changes: the custom tab shows only its own match and the
        // favourite tab shows none.
        shows("Dan Brown")
        click(R.id.btn_favourite_contact)
        waitFor { text(R.id.tv_contact_error) == string(R.string.contact_favourite_empty) }
        click(R.id.btn_company)
        shows("Dana Okafor", "Dan Brown")
        search("102")
        shows("Bruno Keller")

        // Setting the sync flag directly puts the app in the syncing state without running a sync.
        // Focusing the search box then brings up the warning that results may not be accurate.
        PreferenceHelperImpl(app).putBoolean("CONTACT_SYNC_IN_PROGRESS", true)
        view<SearchView>(R.id.search_contact).requestFocus()
        dialog(string(R.string.contact_search_not_accurate))
    }
}
