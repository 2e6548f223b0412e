/*
 * Room DAO for contacts, where almost every query is scoped to one SIP account through sip_user_id
 * LIKE. Because LIKE is used, any % or _ in the account value acts as a wildcard and ASCII case is
 * ignored. Observable and Flowable reads re-emit when the contact table changes. Single reads
 * serve paged searches, and the writes are Completable.
 */
package com.elvetor.eko.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.elvetor.eko.data.database.entity.Contact

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ContactDao {

    /**
     * Emits all of the account's contacts, not just one, sorted by last_name in descending order.
     */
    @Query(
        "SELECT * FROM contact WHERE sip_user_id LIKE (:sipUserId) ORDER BY last_name DESC"
    )
    fun getFirstContact(sipUserId: String): Observable<List<Contact>>

    /**
     * The CASE key is 1 for an empty first_name, so those contacts sort after all named ones. A
     * NULL first_name gives 0, so it stays in the first group and sorts ahead of the names. For
     * example, '', 'Bo' and 'al' come out as al, Bo, ''.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE sip_user_id LIKE (:sipUserId) ORDER BY " +
                "CASE WHEN first_name = '' THEN 1 ELSE 0 END,first_name COLLATE LOCALIZED ASC"
    )
    fun getAllContact(sipUserId: String): Observable<List<Contact>>

    /**
     * Uses the same ordering as getAllContact, but keeps only rows whose status equals the given
     * value, which defaults to STABLE.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE sip_user_id LIKE (:sipUserId) AND status = (:status) ORDER BY " +
                "CASE WHEN first_name = '' THEN 1 ELSE 0 END,first_name COLLATE LOCALIZED ASC"
    )
    fun getStableContact(sipUserId: String, status: String = "STABLE"): Observable<List<Contact>>

    /**
     * The query matches as a substring of mobile, first_name, last_name or short_number. An empty
     * query becomes '%%', which matches every non-NULL value, while a NULL query matches nothing.
     * Paging works as an offset, so loadSize 30 with index 60 returns the third page.
     */
    @Transaction
    @Query(
        value = "SELECT * FROM contact WHERE sip_user_id LIKE (:sipUserId) and" +
                " (mobile LIKE '%' || (:search_query) || '%' OR first_name LIKE '%' || (:search_query) || '%' OR last_name LIKE '%' || (:search_query) || '%' OR short_number LIKE '%' || (:search_query) || '%') " +
                "ORDER BY last_name DESC LIMIT (:loadSize) OFFSET (:index)"
    )
    fun getContactByPaging(
            sipUserId: String,
            search_query: String,
            loadSize: Int,
            index: Int
    ): Single<List<Contact>>

    /**
     * Searches only the mobile column, and the Flowable re-emits when the contact table changes.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE sip_user_id LIKE (:sipUserId) AND " +
                "( mobile LIKE '%' || (:search_query) || '%')"
    )
    fun searchContact(search_query: String, sipUserId: String): Flowable<List<Contact>>

    /**
     * No wildcards are added around shortNumber, so this is an exact match that ignores ASCII
     * case, unless the caller passes % or _.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact " +
                "WHERE sip_user_id LIKE (:sipUserId) AND  short_number like (:shortNumber)"
    )
    fun getContactByShortNumber(shortNumber: String,sipUserId: String): Observable<List<Contact>>

    /**
     * Not scoped to an account: this searches first_name across every sip_user_id.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE" +
                " first_name LIKE (:firstName) ORDER BY first_name DESC"
    )
    fun getAllContactByFirstName(firstName: String): Observable<List<Contact>>

    /**
     * The containment check runs the other way here: a stored telephone or mobile must appear
     * inside the given number. For example, "+4912345" matches a stored mobile of "12345". NULLIF
     * turns an empty stored number into NULL, so that column matches nothing instead of
     * everything.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact " +
                "WHERE sip_user_id LIKE (:sipUserId) AND ((:number) LIKE '%' || NULLIF(telephone, '') || '%' OR" +
                " (:number) LIKE '%' || NULLIF(mobile, '') ||'%') ORDER BY first_name DESC"
    )
    fun getContactByNumber(number: String, sipUserId: String): Observable<List<Contact>>

    /**
     * The given userId must appear inside mobile or telephone. LIMIT 1 keeps the list at zero or
     * one row, and a null userId matches no row.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact " +
                "WHERE sip_user_id LIKE (:sipUserId) AND ( mobile LIKE '%' || (:userId) || '%' " +
                "OR telephone LIKE '%' || (:userId) || '%') LIMIT 1"
    )
    fun getContact(sipUserId: String, userId: String?): Observable<List<Contact>>

    /**
     * Looks the contact up by its local primary key within the account. When no row matches, the
     * Observable emits nothing.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact " +
                "WHERE sip_user_id LIKE (:sipUserId) AND id = (:id) LIMIT 1"
    )
    fun getContactById(id: Int, sipUserId: String): Observable<Contact>

    /**
     * Room stores the Boolean as 1 or 0, and the default of true selects the favourites.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact " +
                "WHERE sip_user_id LIKE (:sipUserId) AND is_favourite = (:isFavourite)"
    )
    fun getFavouriteContact(sipUserId: String, isFavourite: Boolean = true): Observable<List<Contact>>

    /**
     * Searches favourites in mobile, first_name and last_name only, so short_number is not
     * searched, unlike getContactByPaging. Paging uses the same offset scheme.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE (sip_user_id LIKE (:sipUserId) AND is_favourite = (:isFavourite)) AND (mobile LIKE '%' || :search_query || '%' OR first_name LIKE '%' || :search_query || '%' OR last_name LIKE '%' || :search_query || '%') " +
                "ORDER BY last_name DESC LIMIT :loadSize OFFSET (:index)"
    )
    fun getFavouriteContactByPaging(
            sipUserId: String,
            isFavourite: Boolean,
            search_query: String,
            loadSize: Int,
            index: Int
    ): Single<List<Contact>>

    /**
     * Applies the same search and paging as getFavouriteContactByPaging, but filters on status,
     * which defaults to CUSTOM, instead of is_favourite.
     */
    @Transaction
    @Query(
        "SELECT * FROM contact WHERE (status = (:status) AND sip_user_id LIKE (:sipUserId)) " +
                "AND (mobile LIKE '%' || :search_query || '%' OR first_name LIKE '%' || :search_query || '%' OR last_name LIKE '%' || :search_query || '%' ) " +
                "ORDER BY last_name DESC LIMIT :loadSize OFFSET (:index)"
    )
    fun getCustomContactByPaging(
            sipUserId: String,
            search_query: String,
            loadSize: Int,
            index: Int,
            status: String = "CUSTOM"
    ): Single<List<Contact>>

    /**
     * Returns every CUSTOM-status contact of the account in unspecified order, with no search and
     * no paging.
     */
    @Transaction
    @Query("SELECT * FROM contact WHERE status = (:status) AND sip_user_id LIKE (:sipUserId)")
    fun getAllCustomContact(sipUserId: String, status: String = "CUSTOM"): Observable<List<Contact>>

    /**
     * On a primary key conflict, REPLACE deletes the old row and inserts this one.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveContact(contact: Contact):Completable

    /**
     * Room inserts the whole list inside one transaction, with REPLACE applied to each row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveContactList(contact: List<Contact>):Completable

    /**
     * Matches the row by primary key. If no row matches, nothing changes and the Completable still
     * completes.
     */
    @Transaction
    @Update
    fun updateContact(contact: Contact):Completable

    /**
     * Only the listed columns change. is_favourite and status keep their stored values.
     */
    @Transaction
    @Query(
        """ 
    UPDATE contact SET first_name = :firstName,last_name = :lastName,company = :company,
         email = :email,telephone = :telephone,short_number = :shortNumber,mobile = :mobile,
         timezone = :timezone,class_of_service = :classOfService,language = :language,
         call_forwarding = :callForwarding WHERE sip_user_id LIKE (:sipUserId) AND id = (:userId)
          """
    )
    /**
     * userId is compared with the local id column rather than user_id, and a null userId matches
     * no row.
     */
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
            userId: String?):Completable

    /**
     * Deletes the row whose primary key matches the given contact.
     */
    @Transaction
    @Delete
    fun deleteContact(contact: Contact):Completable

    /**
     * Deletes this account's contacts whose remote user_id is in the list; an empty list deletes
     * nothing.
     */
    @Transaction
    @Query("DELETE FROM contact WHERE user_id IN(:userId) AND sip_user_id LIKE (:sipUserId)")
    fun deleteContactById(userId: List<String>, sipUserId: String):Completable

    /**
     * The row of this account with the same remote user_id is replaced under its own id, and keeps
     * its is_favourite; a user_id not stored yet gets a new row.
     */
    @Transaction
    @Query(
        """
    INSERT OR REPLACE INTO contact(first_name,last_name,company,email,telephone,short_number,mobile,timezone,class_of_service,language,call_forwarding,sip_user_id,user_id,id,status,is_favourite)
    VALUES(:firstName,
    :lastName,
    :company,
    :email,
    :telephone,
    :shortNumber,
    :mobile,
    :timezone,
    :classOfService,
    :language,
    :callForwarding,
    :sipUserId,
    :userId,
    (SELECT id FROM contact WHERE user_id = (:userId) AND sip_user_id LIKE (:sipUserId)),
    :status,
    COALESCE((SELECT is_favourite FROM contact WHERE user_id = (:userId) AND sip_user_id LIKE (:sipUserId)), 0)
    )
    """
    )
    /**
     * When no row has this user_id, both subqueries yield NULL, so the id is NULL and COALESCE
     * sets is_favourite to 0. status defaults to STABLE, so a call that does not pass it marks the
     * row STABLE.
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
            userId: String?,
            status: String = "STABLE"
    ):Completable

    @Transaction
    @Update
    fun addToFavourite(contact:Contact):Completable
}
