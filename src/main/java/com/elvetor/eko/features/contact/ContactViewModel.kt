/*
 * Loads contacts for a list screen and reports screen state through two subjects. getContact
 * serves a cached list, or else reads the database; when the database is empty it fetches from the
 * remote repository, saves the result, then calls getContact again to read it back. A separate
 * paged stream builds a new Pager for each FilterContact pushed into mutableFilter. The fields
 * type and query are shared by the filter stream, getStatus and resetStatus, and all subscriptions
 * live in one CompositeDisposable that onCleared disposes.
 */
package com.elvetor.eko.features.contact

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ContactViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val remoteContactRepository: RemoteContactRepository,
    val async: Async,
    val pHelper: PreferenceHelper
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries list, error, sync and update-date states; as a PublishSubject it drops anything
     * emitted before a subscriber attaches.
     */
    val contactSubject = PublishSubject.create<ContactState>()
    val contactStatusSubject = PublishSubject.create<ContactState>()

    /**
     * Each FilterContact pushed here starts a new paged query in contact.
     */
    val mutableFilter = PublishSubject.create<FilterContact>()

    val dataSource = ContactPagingDataSource(
        contactRepository = contactRepository,
        async = async
    )

    /**
     * switchMap drops the previous Pager when a new filter arrives and records the filter's type
     * as a side effect, so getStatus reports the latest filter type.
     */
    val contact: Observable<PagingData<Contact>> = mutableFilter.switchMap { filter ->
        type = filter.type
        // Trim the query and collapse inner whitespace runs to a single space
        val output = filter.query.trim { it <= ' ' }.replace("\\s+".toRegex(), " ")
            // Pages hold 20 rows, and the next page loads once the list is within 10 items of its
            // end. A query of "  Ann   Lee " reaches the paging source as "Ann Lee".
            Pager(
                PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 10
                ),
                pagingSourceFactory = {
                    ContactPagingDataSource(
                        contactRepository= contactRepository,
                        async =  async,
                        type = filter.type,
                        query = output
                    )
                }
            ).observable
    }

    /**
     * Cache filled once from the database. Later getContact calls emit it without querying
     * again.
     */
    private val contactList = mutableListOf<Contact>()
    /**
     * Defaults to "Company". getContact and resetStatus restore it, and the filter stream
     * overwrites it.
     */
    private var type = "Company"
    private var query = ""

    /**
     * Disposing cancels pending database, network and save work, so none of their callbacks run
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun resetStatus() {
        type = "Company"
        query = ""
    }

    fun getContact() {

        // A non-empty cache skips the database. Nothing here clears the cache, so later calls emit
        // the same list.
        if(contactList.isEmpty()){
            type = "Company"
            compositeDisposable.add(
                contactRepository.getAllContact()
                    .subscribeOn(async.io())
                    .observeOn(async.mainThread())
                    .subscribe(
                        { contactList ->
                            if (contactList.isEmpty()) {
                                // No state is emitted on this path; the remote chain emits later,
                                // after saving or on failure.
                                getContactFromRemote()
                            } else {
                                // Fills the cache so the next call emits without a query.
                                this.contactList.addAll(contactList)
                                contactSubject.onNext(ShowContactList(contactList))
                            }
                        },
                        {
                            contactSubject.onNext(ContactError("Error"))
                        }
                    )
            )
        } else {
            type = "Company"
            contactSubject.onNext(ShowContactList(contactList))
        }
    }

    private fun getContactFromRemote() {
        compositeDisposable.add(
            contactRepository.getFirstContact()
                .filter {
                    // The remote request runs only if getFirstContact returns an empty result;
                    // otherwise the chain completes with no request, no save and no emitted state.
                    it.isEmpty()
                }
                .flatMap {
                    // The endpoint is the stored DOMAIN value with "get_contactprofile" appended,
                    // and the user, device and company ids are read from preferences.
                    remoteContactRepository.getContactProfile(
                        url = pHelper.getString("DOMAIN") + "get_contactprofile",
                        appPassword = "YOUR_API_PASSWORD",
                        appId = "YOUR_API_KEY",
                        userId = pHelper.getString("USER_ID"),
                        language = "en",
                        deviceToken = pHelper.getString("USER_DEVICE_TOKEN"),
                        company = pHelper.getString("USER_COMPANY_ID")
                    )
                }
                .flatMap {
                    // The first response supplies responseJsonFile, and this second call turns it
                    // into the contact data.
                    remoteContactRepository.getContactProfileJson(it.responseJsonFile)
                }.map {
                    // Attach the user's SIP id to every contact
                    it.remoteContactList.forEach { remote ->
                        remote.sipUserId = pHelper.getString("USER_SIP")
                    }
                    it
                }
                .subscribeOn(async.io())
                .observeOn(async.io())
                .subscribe(
                    {
                        saveContactList(it)
                    },
                    {
                        // Failures are logged, and contactSubject receives an error state.
                        Log.i("contacterror :: ",it.message.toString())
                        // The error callback runs on the io scheduler, so the emission is posted
                        // to the main thread.
                        async.mainThread().scheduleDirect { contactSubject.onNext(ContactError("Error")) }
                    }
                )
        )
    }

    private fun saveContactList(
        remoteContact: RemoteContactData
    ) {
        compositeDisposable.add(
            contactRepository.saveContactList(remoteContact.remoteContactList)
                .subscribeOn(async.io())
                .observeOn(async.io())
                .subscribe(
                    {
                        // The cache is still empty at this point, so an empty remote list makes
                        // the screen receive an empty list.
                        if (remoteContact.remoteContactList.isEmpty()) {
                            async.mainThread().scheduleDirect { contactSubject.onNext(ShowContactList(contactList)) }
                        } else {
                            // Otherwise getContact re-reads the now-filled database and fills the
                            // cache from it.
                            getContact()
                        }
                    },
                    {
                    }
                )
        )
    }

    /**
     * Single.just reads type when getStatus is called, not when the result is delivered.
     */
    fun getStatus() {
        compositeDisposable.add(
            Single.just(type)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    { status ->
                        contactStatusSubject.onNext(Status(status, query))
                    },
                    {
                    }
                )
        )
    }

    fun getLatestUpdatedDate(){
        compositeDisposable.add(
            Single.just(pHelper)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({

                    Log.i("appcrash:: ",pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS").toString())
                    // While a sync runs, the screen gets an updating indicator instead of the last
                    // update date.
                    if(pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")){
                        contactSubject.onNext(UpdatingContact(true))
                    } else {
                        contactSubject.onNext(ShowContactLatestUpdateDate(it.getLong("LAST_UPDATED_DATE")))
                    }
                },{})
        )
    }


    fun updateContact(){
        contactSubject.onNext(UpdatingContact(false))
    }
}
