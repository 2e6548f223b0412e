/*
 * Builds an updated contact from form fields and saves it through the repository on the io
 * scheduler, reporting progress as EditContactState values on editContactSubject. Each call emits
 * EditContactLoading at once, then EditContactSuccess or EditContactError on the main thread once
 * the save completes or fails.
 */
package com.elvetor.eko.features.editcontact

import androidx.lifecycle.ViewModel
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.entityutil.ContactUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EditContactViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val async: Async,
    val pHelper : PreferenceHelper
) : ViewModel() {

    /**
     * A PublishSubject replays nothing, so an observer must subscribe before editContact is called
     * or it misses the states.
     */
    val editContactSubject = PublishSubject.create<EditContactState>()
    val compositeDisposable = CompositeDisposable()

    fun editContact(
        id: Int,
        firstName: String,
        lastName: String,
        telNumber: String,
        mobileNumber: String,
        email: String,
        companyName: String,
        isFavourite: Boolean
    ) {
        // The value stored under USER_SIP is read on each call and passed along with the form
        // fields.
        val contact = ContactUtils.updateContact(
            id,
            pHelper.getString("USER_SIP"),
            firstName,
            lastName,
            telNumber,
            mobileNumber,
            email,
            companyName,
            isFavourite
        )

        editContactSubject.onNext(EditContactLoading)
        compositeDisposable.add(
            contactRepository.updateContact(contact)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    {
                        editContactSubject.onNext(EditContactSuccess)
                    },
                    {
                        editContactSubject.onNext(EditContactError)
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any save still running, so no state is pushed after the ViewModel is
        // gone.
        compositeDisposable.dispose()
    }
}
