/*
 * Each test gets a fresh ContactRepositoryImpl from setUp with USER_SIP at 1001, saves
 * remote-style and custom contacts, and reads them back through the account-scoped queries. all
 * switches USER_SIP before reading, so one repository can show either account's contacts. sync
 * replays the order of a contact refresh. All remote contacts are upserted first, and only then
 * are local ids missing from the remote list deleted, in chunks of at most 999.
 */
package com.elvetor.eko.data

import android.app.Application

import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.data.repository.ContactRepositoryImpl
import com.elvetor.eko.di.DatabaseModule
import com.elvetor.eko.util.entityutil.ContactUtils
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The contact jobs on the database that DatabaseModule builds, through ContactRepositoryImpl as
 * the app's component wires it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactRepositoryTest {

    private lateinit var pHelper: PreferenceHelperImpl
    private lateinit var contacts: ContactRepositoryImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val module = DatabaseModule()
        pHelper = PreferenceHelperImpl(context)
        contacts = ContactRepositoryImpl(module.providesContactDao(module.providesContactDatabase(context)), pHelper)
        // This is the default account for saves that read USER_SIP. all() can change it partway
        // through a test.
        pHelper.putString("USER_SIP", "1001")
    }

    /**
     * Builds a contact as the remote list would supply it. Only userId, first name, sip account
     * and mobile vary, and the other fields are fixed test values.
     */
    private fun remote(userId: String, first: String, sip: String = "", mobile: String? = null) =
        Contact(0, sip, first, "Lee", "Acme", null, null, "2$userId", mobile, "UTC", "A", "en", null, userId)

    /**
     * Leaves USER_SIP set to sip, and later saves and lookups in the same test use that value.
     */
    private fun all(sip: String): List<Contact> {
        pHelper.putString("USER_SIP", sip)
        return contacts.getAllContact().subscribeOn(Schedulers.io()).blockingFirst()
    }

    /** The steps UpdateContactService takes: upsert every remote contact, then drop the stale. */
    private fun sync(remoteList: List<Contact>) {
        // userId!! throws if a remote contact has no userId.
        val idFromRemote = remoteList.map { it.userId!! }
        // concatMapCompletable runs the upserts one after another in list order. take(1) then
        // reads the stored contacts once after all of them, so the delete stage can complete.
        Observable.fromIterable(remoteList).concatMapCompletable {
            contacts.insertOrReplace(it.firstName, it.lastName, it.company, it.email, it.telephone,
                it.shortNumber, it.mobile, it.timezone, it.classOfService, it.language,
                it.callForwarding, pHelper.getString("USER_SIP"), it.userId)
        }.andThen(contacts.getStableContact().take(1).map { local ->
            local.map { it.userId!! }.subtract(idFromRemote).toList().chunked(999)
        }.flatMap { Observable.fromIterable(it) }.flatMapCompletable {
            // Each chunk of up to 999 ids is deleted in one call, which keeps a single statement
            // within the usual SQLite host-parameter limit.
            contacts.deleteContactById(it)
        }).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @Test
    fun syncUpsertsRemoteContactsAndDeletesOnlyThisAccountsStaleOnes() {
        // Bob exists under both accounts with the same userId u2, and the sync for 1001 must
        // remove only the 1001 copy.
        contacts.saveContactList(listOf(remote("u1", "Ann", "1001"), remote("u2", "Bob", "1001"),
            remote("u2", "Bob", "2002"))).blockingAwait()
        // A custom contact that is not in the remote list; sync must keep it.
        contacts.saveContact(ContactUtils.createContact("Cus", "1001", "Tom", "", "0899", "", ""))
            .blockingAwait()
        val ann = all("1001").first { it.firstName == "Ann" }
        contacts.addToFavourite(ann.copy(isFavourite = true)).blockingAwait()

        // The remote entries have no sip account, so insertOrReplace gets it from USER_SIP
        // instead.
        val remoteList = listOf(remote("u1", "Anna"), remote("u3", "Cid"))
        sync(remoteList)
        // Running the sync twice checks that a repeat neither duplicates nor drops rows.
        sync(remoteList)

        val mine = all("1001")
        assertEquals(listOf("Anna", "Cid", "Cus"), mine.map { it.firstName })
        val anna = mine.first { it.firstName == "Anna" }
        // The id is unchanged, so Ann was updated in place to Anna, and the favourite flag set
        // earlier survived the upsert.
        assertEquals(ann.id, anna.id)
        assertTrue(anna.isFavourite)
        val cid = mine.first { it.firstName == "Cid" }
        // A newly inserted remote contact is marked STABLE and tied to the current account.
        assertEquals(listOf("u3", "STABLE", "1001"), listOf(cid.userId, cid.status, cid.sipUserId))
        // The 2002 copy of Bob is untouched by the 1001 sync.
        assertEquals(listOf("Bob"), all("2002").map { it.firstName })
    }

    @Test
    fun favouriteToggleAddsToAndRemovesFromTheFavouriteTab() {
        contacts.saveContactList(listOf(remote("u1", "Ann", "1001"), remote("u2", "Bob", "1001")))
            .blockingAwait()
        val bob = all("1001").first { it.firstName == "Bob" }

        // addToFavourite stores the row with the flag flipped. The favourite page (empty filter,
        // arguments 20 and 0) should then hold only that contact.
        contacts.addToFavourite(bob.copy(isFavourite = !bob.isFavourite)).blockingAwait()
        val favourites = contacts.getFavouriteContactByPaging("", 20, 0).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(bob.id), favourites.map { it.id })

        // Uses the row as it was read back from the favourite page, with the flag cleared.
        contacts.addToFavourite(favourites[0].copy(isFavourite = false)).blockingAwait()
        assertTrue(contacts.getFavouriteContactByPaging("", 20, 0).subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    @Test
    fun customContactsAreAddedEditedAndDeletedInTheCustomTabOnly() {
        contacts.saveContactList(listOf(remote("u1", "Ann", "1001"))).blockingAwait()
        contacts.saveContact(ContactUtils.createContact("Cus", "1001", "Tom", "021", "0899", "c@x", "Home"))
            .blockingAwait()
        fun custom() = contacts.getCustomContactByPaging("", 20, 0).subscribeOn(Schedulers.io()).blockingGet()

        // Only the custom contact appears in the custom tab; the remote contact does not.
        val added = custom().single()
        assertEquals(listOf("Cus", "CUSTOM"), listOf(added.firstName, added.status))

        // updateContact keeps the id, so the custom page shows the same id with the new first
        // name.
        contacts.updateContact(ContactUtils.updateContact(added.id, "1001", "Kus", "Tom", "021", "0899",
            "c@x", "Home", added.isFavourite)).blockingAwait()
        assertEquals(listOf(added.id to "Kus"), custom().map { it.id to it.firstName })

        contacts.deleteContact(custom().single()).blockingAwait()
        assertTrue(custom().isEmpty())
        // Deleting the custom contact leaves the remote one in place.
        assertEquals(listOf("Ann"), all("1001").map { it.firstName })
    }

    @Test
    fun callerNameIsFoundByNumberInThisAccountOnly() {
        contacts.saveContactList(listOf(remote("u1", "Ann", "1001", mobile = "0812345678"),
            remote("u1", "Other", "2002", mobile = "0812345678"))).blockingAwait()
        // A custom contact saved with blank numbers must not match every number.
        contacts.saveContact(ContactUtils.createContact("Blank", "1001", "Tom", "", "", "", ""))
            .blockingAwait()
        fun lookup(number: String) =
            contacts.getContactByNumber(number).subscribeOn(Schedulers.io()).blockingFirst().map { it.firstName }

        // Only the 1001 account's match is returned. The 2002 contact with the same mobile and the
        // blank custom contact are both left out.
        assertEquals(listOf("Ann"), lookup("0812345678"))
        // An unknown number gives an empty list rather than no emission, because blockingFirst
        // receives a value.
        assertEquals(emptyList<String>(), lookup("0899999999"))
    }
}
