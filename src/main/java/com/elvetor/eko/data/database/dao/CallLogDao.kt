/*
 * Room DAO for call history, filtered per SIP account through sip_user_id and returning RxJava
 * types. Single and Maybe give one-shot reads and writes, Completable covers writes with no
 * result, and the Flowable and Observable queries re-emit whenever call_log changes.
 */
package com.elvetor.eko.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.FullCallLog

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface CallLogDao {

    /**
     * Rows come newest first by id, and index is a row offset, so page n needs index = n *
     * loadSize. For example, loadSize 20 with index 40 returns rows 41 to 60.
     */
    @Transaction
    @Query("SELECT * FROM call_log WHERE sip_user_id = (:sipUserId) ORDER BY id DESC LIMIT (:loadSize) OFFSET (:index)")
    fun getCallLogByPaging(
        sipUserId: String,
        loadSize: Int,
        index: Int
    ): Single<List<FullCallLog>>

    /**
     * The list holds at most one row, the one with the highest id, and is empty when the account
     * has no call logs.
     */
    @Transaction
    @Query("SELECT * FROM call_log WHERE sip_user_id = (:sipUserId) ORDER BY id DESC limit 1 ")
    fun getLatestCallLog(sipUserId: String): Single<List<CallLog>>

    @Transaction
    @Query("SELECT * FROM call_log WHERE sip_user_id = (:sipUserId) ORDER BY id DESC")
    fun getFullCallLog(sipUserId: String): Flowable<List<FullCallLog>>

    @Transaction
    @Query("SELECT * FROM call_log WHERE id = (:callLogId) AND sip_user_id = (:sipUserId)")
    fun getFullCallLogById(callLogId: Long, sipUserId: String): Single<FullCallLog>

    /**
     * Not filtered by account: this returns the call logs of every sip_user_id.
     */
    @Transaction
    @Query("SELECT * FROM call_log")
    fun getAllCallLog(): Observable<List<CallLog>>

    /**
     * REPLACE deletes a row with a conflicting key before inserting, and the Maybe emits the new
     * row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCallLog(callLog: CallLog): Maybe<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCallLogList(callLogList: CallLogList): Completable

    @Transaction
    @Update
    fun updateCallLog(callLog: CallLog): Completable

    /**
     * Deletes the call logs of every account, not only the current one.
     */
    @Transaction
    @Query("DELETE FROM call_log")
    fun clearCallLog(): Completable

    @Transaction
    @Delete
    fun deleteCallLog(callLog: CallLog): Completable


}
