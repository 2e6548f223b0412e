/*
 * Declares contact storage as RxJava streams. List reads are Observables that can emit repeatedly,
 * writes are Completables, paged reads are one-shot Singles, and search is a Flowable. Contacts
 * can be filtered as stable, first, favourite or custom, and looked up by sip user, number or
 * short number.
 */
package com.elvetor.eko.domain.repository

import com.elvetor.eko.data.database.entity.Contact
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface ContactRepository {

    fun getAllContact(): Observable<List<Contact>>

    fun getStableContact(): Observable<List<Contact>>

    fun getFirstContact(): Observable<List<Contact>>

    fun getFavouriteContact(): Observable<List<Contact>>

    fun getAllCustomContact(): Observable<List<Contact>>

    fun saveContact(contact: Contact): Completable

    fun saveContactList(contactList: List<Contact>): Completable

    fun updateContact(contact: Contact): Completable

    fun deleteContact(contact: Contact): Completable

    /**
     * Deletes by a list of user id strings, whereas getContactById looks up by an Int id.
     */
    fun deleteContactById(userId: List<String>): Completable

    /**
     * userId is nullable here, so a lookup can be made with the sipUserId alone.
     */
    fun getContact(sipUserId: String, userId: String?): Observable<List<Contact>>

    fun getContactByNumber(number: String): Observable<List<Contact>>

    fun getContactByShortNumber(shortNumber: String): Observable<List<Contact>>

    /**
     * Favouriting takes the whole Contact and returns no value, only completion or an error.
     */
    fun addToFavourite(contact: Contact): Completable

    /**
     * insertOrReplace and updateContactWithQuery have identical parameter lists. In both,
     * firstName, lastName, company, classOfService and sipUserId are required, and every other
     * field may be null.
     */
    fun insertOrReplace(
        firstName: String,
        lastName: String,
        company: String,
        email: String?,
        telephone: String?,
        shortNumber: String?,
        mobile: String?,
        timezone: String?,
        classOfService: String,
        language: String?,
        callForwarding: String?,
        sipUserId: String,
        userId: String?
    ): Completable

    fun updateContactWithQuery(
        firstName: String,
        lastName: String,
        company: String,
        email: String?,
        telephone: String?,
        shortNumber: String?,
        mobile: String?,
        timezone: String?,
        classOfService: String,
        language: String?,
        callForwarding: String?,
        sipUserId: String,
        userId: String?
    ): Completable

    /**
     * The three paged queries share one shape: a search string plus offset and index. Each returns
     * a single list rather than a stream.
     */
    fun getContactByPaging(searchQuery: String, offset: Int, index: Int): Single<List<Contact>>

    fun getCustomContactByPaging(searchQuery: String, offset: Int, index: Int): Single<List<Contact>>

    fun getFavouriteContactByPaging(searchQuery: String, offset: Int, index: Int): Single<List<Contact>>

    fun getContactById(id: Int): Observable<Contact>

    /**
     * searchContact returns a Flowable, so results can keep arriving after the first list.
     */
    fun searchContact(searchQuery: String): Flowable<List<Contact>>

}
