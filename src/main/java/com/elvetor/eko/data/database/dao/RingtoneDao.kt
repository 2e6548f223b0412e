/*
 * Room DAO for the ringtone table with RxJava results. It can read all ringtones or the one
 * flagged is_used, insert with replace-on-conflict, and update a list in one call.
 */
package com.elvetor.eko.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.elvetor.eko.data.database.entity.Ringtone

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RingtoneDao {

    @Transaction
    @Query("SELECT * FROM ringtone")
    fun getRingtone(): Single<List<Ringtone>>

    /**
     * is_used is compared with LIKE against Room's 1 or 0. The Single fails with
     * EmptyResultSetException when no row is flagged, and emits the first row when several are.
     */
    @Transaction
    @Query("SELECT * FROM ringtone WHERE is_used LIKE (:isUsed)")
    fun getUsedRingtone(isUsed: Boolean = true): Single<Ringtone>


    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRingtone(ringtone: Ringtone):Completable

    @Transaction
    @Update
    fun updateRingtone(ringtoneList: List<Ringtone>):Completable
}
