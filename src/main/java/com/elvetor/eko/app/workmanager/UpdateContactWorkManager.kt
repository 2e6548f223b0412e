/*
 * Refreshes the local contact store from the remote contact profile, either when forced or when
 * enough time has passed since LAST_UPDATED_DATE. doWork chooses a path from its input data.
 * getContactFromRemote, updateContactList and deleteContact then run as a chain of subscriptions,
 * each started from the previous one's success callback: fetch, upsert up to 2000 contacts while
 * recording their ids, then delete local contacts whose ids were not received. Each ending of that
 * chain clears CONTACT_SYNC_IN_PROGRESS, broadcasts COMPLETE_CONTACT_SYNC or FAIL_CONTACT_SYNC
 * locally, and puts one Result into the queue that doWork blocks on.
 */
package com.elvetor.eko.app.workmanager

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvetor.eko.data.remote.model.contact.RemoteContactData
import com.elvetor.eko.data.repository.RemoteContactRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue

class UpdateContactWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val contactRepository: ContactRepository,
    val remoteContactRepository: RemoteContactRepository,
    val async: Async,
    val pHelper: PreferenceHelper
) : Worker(appContext, workerParams) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * The calendar is captured at construction, so currentTimeStamp is the time the worker was
     * created, not the time doWork ran.
     */
    private val calendar = Calendar.getInstance()
    private val localBroadcastManager = LocalBroadcastManager.getInstance(appContext)
    val result = LinkedBlockingQueue<Result>()
    /**
     * updateContactList fills this list with every id it upserts, and deleteContact subtracts it
     * from the local ids to find stale contacts.
     */
    private val idFromRemote = mutableListOf<String>()
    private val idFromLocal = mutableListOf<String>()
    var forceContactUpdate: Boolean = false
    var updateFromType: String? = null

    override fun doWork(): Result {
        val currentTimeStamp = calendar.timeInMillis
        val lastTimeStamp = pHelper.getLong("LAST_UPDATED_DATE")
        val totalMilliSecond = currentTimeStamp - lastTimeStamp
        // A forced update skips both the elapsed-time check and the in-progress flag.
        forceContactUpdate = inputData.getBoolean("FORCE_CONTACT_UPDATE", false)
        updateFromType = inputData.getString("UPDATE_FROM_TYPE")

        if (forceContactUpdate) {
            getContactFromRemote()
        } else {
            when {
                updateFromType == "UPDATE_FROM_TYPE_LOGIN" -> { //updateOnLogin
                    // 604800000 ms is 7 days. A last sync 8 days ago gives 691200000, which is
                    // past the limit, so the contacts are fetched. A sync 5 days ago ends as a
                    // success with no fetch, and so does any run while another sync holds the
                    // flag.
                    if (totalMilliSecond > 604800000 && !pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")) {
                        getContactFromRemote()
                    } else {
                        result.put(Result.success())
                    }
                }
                updateFromType == "UPDATE_FROM_TYPE_DAILY" -> { //updateEvery3Days
                    // 259200000 ms is 3 days, and this branch applies the same flag check as the
                    // login branch.
                    if (totalMilliSecond > 259200000 && !pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")) {
                        getContactFromRemote()
                    } else {
                        result.put(Result.success())
                    }
                }
                else -> {
                    // A missing or unrecognised UPDATE_FROM_TYPE has nothing to do and succeeds at
                    // once.
                    result.put(Result.success())
                }
            }
        }
        // Blocks until the asynchronous sync chain reports its outcome
        return try {
            result.take()
        } catch (e: Exception) {
            // An interrupted take() leaves the sync unfinished, so the flag is cleared and the
            // running chain is cancelled.
            pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
            compositeDisposable.dispose()
            Result.failure()
        }
    }

    private fun getContactFromRemote() {
        // The flag is set before subscribing, so a concurrent first-sync or update run sees that a
        // sync is in progress.
        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", true)
        compositeDisposable.add(
            remoteContactRepository.getContactProfile(
                pHelper.getString("DOMAIN") + "get_contactprofile",
                "APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER",
                pHelper.getString("USER_ID"),
                "en",
                pHelper.getString("USER_DEVICE_TOKEN"),
                pHelper.getString("USER_COMPANY_ID")
            )
                .flatMap {
                    remoteContactRepository.getContactProfileJson(it.responseJsonFile)
                }.subscribe({
                    updateContactList(it)
                }, {
                    pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                    localBroadcastManager.sendBroadcast(Intent("FAIL_CONTACT_SYNC"))
                    result.put(Result.failure())
                })
        )
    }

    private fun updateContactList(remoteContact: RemoteContactData) {
        compositeDisposable.add(
            Observable.fromIterable(remoteContact.remoteContactList).take(2000)
                .concatMapCompletable {
                    // The id is recorded before the upsert. A null userId throws here and ends the
                    // chain through the error callback.
                    idFromRemote.add(it.userId!!)
                    (
                        contactRepository.insertOrReplace(
                            it.firstName,
                            it.lastName,
                            it.company,
                            it.email,
                            it.telephone,
                            it.shortNumber,
                            it.mobile,
                            it.timezone,
                            it.classOfService,
                            it.language,
                            it.callForwarding,
                            pHelper.getString("USER_SIP"),
                            it.userId
                        )
                        )
                }
                .subscribe({
                    deleteContact()
                }, {
                    pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                    localBroadcastManager.sendBroadcast(Intent("FAIL_CONTACT_SYNC"))
                    result.put(Result.failure())
                })
        )
    }

    private fun deleteContact() {
        // Removes local contacts that are no longer present remotely, in batches of 999 ids
        compositeDisposable.add(
            contactRepository.getStableContact().take(1).map {
                for (contact in it) {
                    idFromLocal.add(contact.userId!!)
                }
                // For example, local ids {a, b, c} and remote ids {b} leave [a, c] to delete. 2500
                // stale ids split into batches of 999, 999 and 502.
                idFromLocal.subtract(idFromRemote).toList().chunked(999)
            }.flatMap { Observable.fromIterable(it) }.flatMapCompletable {
                // flatMapCompletable subscribes to the batch deletes without waiting for the
                // previous one to finish.
                contactRepository.deleteContactById(it)
            }.subscribe({
                pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                pHelper.putLong("LAST_UPDATED_DATE", Calendar.getInstance().timeInMillis)
                localBroadcastManager.sendBroadcast(Intent("COMPLETE_CONTACT_SYNC"))
                // clear() cancels the earlier subscriptions but leaves the container usable,
                // unlike dispose().
                compositeDisposable.clear()
                result.put(Result.success())
            }, {
                pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
                localBroadcastManager.sendBroadcast(Intent("FAIL_CONTACT_SYNC"))
                result.put(Result.failure())
            })
        )
    }

    override fun onStopped() {
        // The put comes first, so a doWork blocked in take() returns failure before the chain is
        // cancelled.
        result.put(Result.failure())
        pHelper.putBoolean("CONTACT_SYNC_IN_PROGRESS", false)
        compositeDisposable.clear()
        super.onStopped()
    }
}
