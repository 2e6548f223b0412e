/*
 * Runs a first-time contact sync in the background: when the local contact store is empty, it
 * fetches the contact profile from the remote repository, loads the returned JSON file into a
 * contact list, stamps each contact with the user's SIP id and saves at most 100 of them. doWork
 * builds one Rx chain on the io scheduler and then blocks on a queue. The chain's callbacks, or
 * those in saveContactList, put the Result that doWork returns. Every path that ends the chain
 * clears the CONTACT_SYNC_IN_PROGRESS preference flag, which the update worker also reads.
 */
package com.elvetor.eko.app.workmanager

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue

/**
 * WorkManager supplies the context and parameters when it creates the worker, and the injector
 * supplies the repositories, the scheduler holder and the preference helper.
 */
class ContactWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val contactRepository: ContactRepository,
    val remoteContactRepository: RemoteContactRepository,
    val async: Async,
    val pHelper: PreferenceHelper
) : Worker(appContext, workerParams) {
    /**
     * Holds both the fetch chain and the save chain, so onStopped can cancel whichever one is
     * still running.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Every path puts a result here, and doWork takes the first one. onStopped also puts a result
     * so that a waiting take() returns.
     */
    private val result = LinkedBlockingQueue<Result>()

    /**
     * Sets the flag before anything else so that UpdateContactWorkManager, which reads the same
     * key, does not start its own sync while this one runs. Blocks until the sync reports its
     * outcome.
     */
    override fun doWork(): Result {
        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", true)

        // Only fetch remote contacts when the local store is still empty
        compositeDisposable.add(
            contactRepository.getFirstContact().take(1)
                .filter { list: List<Contact> ->
                    if (list.isNotEmpty()) {
                        // A non-empty store ends the work here as a success, and the false
                        // returned below stops the chain before any remote call is made.
                        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                        result.put(Result.success())
                    }
                    list.isEmpty()
                }.flatMap {
                    // The request URL is the stored DOMAIN followed by the endpoint name, and the
                    // stored user, device token and company ids identify the caller.
                    remoteContactRepository.getContactProfile(
                        pHelper.getString("DOMAIN") + "get_contactprofile",
                        "APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", pHelper.getString("USER_ID"),
                        "en", pHelper.getString("USER_DEVICE_TOKEN"), pHelper.getString(
                            "USER_COMPANY_ID"
                        )
                    )
                }.flatMap {
                    // The first response only names a JSON file, and this second call turns that
                    // file into the RemoteContactData.
                    remoteContactRepository.getContactProfileJson(it.responseJsonFile)
                }.map {
                    for (contact in it.remoteContactList) {
                        // Every contact gets the same SIP id from preferences, so the saved
                        // contacts are tied to the current user.
                        contact.sipUserId = pHelper.getString("USER_SIP")
                    }
                    it
                }
                .subscribeOn(async.io())
                .observeOn(async.io())
                .subscribe({
                    //save contact
                    saveContactList(it)
                }, {
                    pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                    Log.i("contacterror :: ", it.message.toString())
                    result.put(Result.failure())
                })
        )
        // take() waits for the first Result from any path, and any later put stays unread in the
        // queue.
        return result.take()
    }

    /**
     * Saves only the first 100 contacts. For example, 250 remote contacts give subList(0, 100) and
     * 40 give subList(0, 40).
     */
    private fun saveContactList(remoteContact: RemoteContactData) {
        compositeDisposable.add(
            contactRepository.saveContactList(
                remoteContact.remoteContactList.subList(0, minOf(100, remoteContact.remoteContactList.size))
            )
                .subscribeOn(async.io())
                .observeOn(async.io())
                .subscribe({
                    pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                    // The update worker compares this timestamp against the current time to decide
                    // whether to sync again.
                    pHelper.putLong("LAST_UPDATED_DATE", Calendar.getInstance().timeInMillis)
                    // Disposing also ends the fetch chain's subscription, and the container takes
                    // no new work after this.
                    compositeDisposable.dispose()
                    result.put(Result.success())
                }, {
                    pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                    result.put(Result.failure())
                })
        )
    }

    override fun onStopped() {
        // The put comes before dispose, so a doWork blocked in take() returns failure even though
        // the chain's callbacks will no longer run.
        result.put(Result.failure())
        compositeDisposable.dispose()
        super.onStopped()
    }
}
