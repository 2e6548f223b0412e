/*
 * Runs contact repository operations for the detail screen on the io scheduler and reports each
 * outcome on the main thread as a ContactDetailState through detailSubject. Every subscription is
 * held in one CompositeDisposable, and onCleared disposes it so pending work stops delivering once
 * the view model is gone. Because detailSubject is a PublishSubject, a screen sees only the events
 * emitted after it subscribes, so it should subscribe before it calls any action.
 */
package com.elvetor.eko.features.contactdetail

import androidx.lifecycle.ViewModel
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ContactDetailViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val async: Async
) : ViewModel() {

    // Disposable
    private val compositeDisposable = CompositeDisposable()

    // PublishSubject
    val detailSubject = PublishSubject.create<ContactDetailState>()

    fun addToFavourite(contact: Contact) {

        // Writes a copy with isFavourite inverted. For example, a contact with false is saved as
        // true, and the object passed in stays unchanged.
        compositeDisposable.add(contactRepository.addToFavourite(contact.copy(isFavourite = !contact.isFavourite))
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({

                detailSubject.onNext(AddToFavouriteSuccess)

            }, {

                detailSubject.onNext(AddToFavouriteError)

            }))
    }

    fun removeFromFavourite(contact: Contact) {

        // Uses the same inverting write as addToFavourite, so a contact with true is saved as
        // false.
        compositeDisposable.add(contactRepository.addToFavourite(contact.copy(isFavourite = !contact.isFavourite))
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({

                detailSubject.onNext(RemoveFromFavouriteSuccess)

            }, {

                detailSubject.onNext(AddToFavouriteError)

            }))
    }


    fun deleteContact(contact: Contact) {
        compositeDisposable.add(contactRepository.deleteContact(contact)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({

                detailSubject.onNext(DeleteContactSuccess)

            }, {

                detailSubject.onNext(AddToFavouriteError)

            }))
    }


    fun getContactById(id: Int) {
        compositeDisposable.add(contactRepository.getContactById(id)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({

                detailSubject.onNext(ShowContact(it))

            }, {

                detailSubject.onNext(AddToFavouriteError)

            }))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
