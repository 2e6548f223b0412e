/*
 * Saves a new contact built from form fields and reports progress to observers through
 * addContactSubject: first loading, then success or error. The save runs on the io scheduler, and
 * its result arrives on the main thread. Its subscription is held in compositeDisposable until the
 * ViewModel is cleared.
 */
package com.elvetor.eko.features.addcontact

import androidx.lifecycle.ViewModel
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.entityutil.ContactUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AddContactViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val async: Async,
    val pHelper: PreferenceHelper
) : ViewModel() {

    /**
     * A PublishSubject replays nothing, so only observers subscribed before saveContact runs see
     * its states.
     */
    val addContactSubject: PublishSubject<AddContactState> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()

    fun saveContact(
        firstName: String,
        lastName: String,
        telNumber: String,
        mobileNumber: String,
        email: String,
        companyName: String
    ) {
        // The stored USER_SIP preference is passed as the second argument, between first and last
        // name.
        val contact = ContactUtils.createContact(
            firstName, pHelper.getString("USER_SIP"), lastName, telNumber, mobileNumber, email,
            companyName
        )

        addContactSubject.onNext(AddContactLoading)

        compositeDisposable.add(contactRepository.saveContact(contact)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe(
                {
                    addContactSubject.onNext(AddContactSuccess)
                },
                {
                    addContactSubject.onNext(AddContactError)
                }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
