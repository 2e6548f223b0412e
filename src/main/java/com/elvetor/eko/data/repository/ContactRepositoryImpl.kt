/*
 * Serves the ContactRepository interface by forwarding to ContactDao. Most reads and the paged
 * queries fetch "USER_SIP" from PreferenceHelper at call time and pass it as the account argument.
 * Single-contact writes, saveContactList, getContact and the two field-by-field writes take all
 * their keys from the caller. Only deleteContactById does more than forward: it splits the ids
 * into batches and chains one DAO delete per batch.
 */
package com.elvetor.eko.data.repository

import com.elvetor.eko.data.database.dao.ContactDao
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class ContactRepositoryImpl @Inject constructor(
    val contactDao: ContactDao,
    val pHelper: PreferenceHelper
) : ContactRepository {

    /**
     * Passes the caller's entity to the DAO as given, with no account value added.
     */
    override fun saveContact(contact: Contact): Completable {
        return contactDao.saveContact(contact)
    }

    override fun updateContact(contact: Contact): Completable {
        return contactDao.updateContact(contact)
    }

    /**
     * The account comes from the sipUserId argument here, not from the stored "USER_SIP" value.
     */
    override fun getContact(sipUserId: String, userId: String?): Observable<List<Contact>> {
        return contactDao.getContact(sipUserId, userId)
    }

    override fun getStableContact(): Observable<List<Contact>> {
        return contactDao.getStableContact(pHelper.getString("USER_SIP"))
    }

    /**
     * Forwards the thirteen fields in the same order to the DAO. Both sipUserId and userId come
     * from the caller.
     */
    override fun insertOrReplace(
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
    ): Completable {
        return contactDao.insertOrReplace(
            firstName,
            lastName,
            company,
            email,
            telephone,
            shortNumber,
            mobile,
            timezone,
            classOfService,
            language,
            callForwarding,
            sipUserId,
            userId
        )
    }

    /**
     * Takes the same thirteen fields as insertOrReplace and forwards them in the same order, but
     * to the DAO's update query.
     */
    override fun updateContactWithQuery(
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
    ): Completable {
        return contactDao.updateContactWithQuery(
            firstName,
            lastName,
            company,
            email,
            telephone,
            shortNumber,
            mobile,
            timezone,
            classOfService,
            language,
            callForwarding,
            sipUserId,
            userId
        )
    }

    /**
     * The whole list goes to the DAO in one call, with no batching.
     */
    override fun saveContactList(contactList: List<Contact>): Completable {
        return contactDao.saveContactList(contactList)
    }

    /**
     * Deletes only the signed-in account's contacts. The account takes one bind argument, so the
     * user ids go to the DAO at most 998 at a time to stay within SQLite's 999.
     */
    override fun deleteContactById(userId: List<String>): Completable {
        // Worked case: 2500 ids give chunks of 998, 998 and 504, so there are three DAO
        // Completables, and concat runs them one after another. The account value is read once per
        // chunk while map builds the calls. An empty list gives no chunks, so the result completes
        // at once. If one chunk errors, concat stops and later chunks are not run.
        return Completable.concat(userId.chunked(998).map { contactDao.deleteContactById(it, pHelper.getString("USER_SIP")) })
    }

    override fun deleteContact(contact: Contact): Completable {
        return contactDao.deleteContact(contact)
    }

    override fun getFirstContact(): Observable<List<Contact>> {
        return contactDao.getFirstContact(pHelper.getString("USER_SIP"))
    }

    override fun getAllContact(): Observable<List<Contact>> {
        return contactDao.getAllContact(pHelper.getString("USER_SIP"))
    }

    override fun getAllCustomContact(): Observable<List<Contact>> {
        return contactDao.getAllCustomContact(pHelper.getString("USER_SIP"))
    }

    /**
     * The DAO receives the contact as passed, with no account value.
     */
    override fun addToFavourite(contact: Contact): Completable {
        return contactDao.addToFavourite(contact)
    }

    override fun getFavouriteContact(): Observable<List<Contact>> {
        return contactDao.getFavouriteContact(pHelper.getString("USER_SIP"))
    }

    override fun getContactByShortNumber(shortNumber: String): Observable<List<Contact>> {
        return contactDao.getContactByShortNumber(shortNumber, pHelper.getString("USER_SIP"))
    }

    override fun getContactByNumber(number: String): Observable<List<Contact>> {
        return contactDao.getContactByNumber(number, pHelper.getString("USER_SIP"))
    }

    /**
     * Unlike the other lookups, this emits a single Contact rather than a list.
     */
    override fun getContactById(id: Int): Observable<Contact> {
        return contactDao.getContactById(id, pHelper.getString("USER_SIP"))
    }

    /**
     * Unlike the other searches, this returns a Flowable rather than an Observable or Single.
     */
    override fun searchContact(searchQuery: String): Flowable<List<Contact>> {
        return contactDao.searchContact(searchQuery, pHelper.getString("USER_SIP"))
    }

    override fun getContactByPaging(
        searchQuery: String,
        offset: Int,
        index: Int
    ): Single<List<Contact>> {
        // The account is put first, followed by the caller's search query, offset and index.
        return contactDao.getContactByPaging(pHelper.getString("USER_SIP"), searchQuery,offset,index)
    }

    override fun getFavouriteContactByPaging(
        searchQuery: String,
        offset: Int,
        index: Int
    ): Single<List<Contact>> {
        // Passes a literal true between the account and the search query. The other two paged
        // calls have no such argument.
        return contactDao.getFavouriteContactByPaging(pHelper.getString("USER_SIP"), true, searchQuery, offset, index)
    }

    override fun getCustomContactByPaging(
        searchQuery: String,
        offset: Int,
        index: Int
    ): Single<List<Contact>> {
        return contactDao.getCustomContactByPaging(pHelper.getString("USER_SIP"), searchQuery,offset,index)
    }
}
