/*
 * Declares call log storage in RxJava types. Observable and Flowable are used for lists that can
 * emit repeatedly. Single and Maybe are used for one-shot reads and inserts. Completable is used
 * for writes with no result value.
 */
package com.elvetor.eko.domain.repository

import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.FullCallLog
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface CallLogRepository {

    fun getAllCallLog(): Observable<List<CallLog>>

    fun getFullCallLog(): Flowable<List<FullCallLog>>

    fun getLatestCallLog(): Single<List<CallLog>>

    /**
     * Maybe may complete without emitting, so callers must handle the case where no Long arrives.
     */
    fun saveCallLog(callLog: CallLog): Maybe<Long>

    fun saveCallLogList(callLogList: CallLogList): Completable

    fun updateCallLog(callLog: CallLog): Completable

    fun deleteCallLog(callLog: CallLog): Completable

    fun clearCallLog(): Completable

    /**
     * Paging takes a page size and an index, and returns full call logs as a single batch.
     */
    fun getCallLogByPaging(loadSize: Int, index: Int): Single<List<FullCallLog>>

    fun getFullCallLogById(callLogId: Long): Single<FullCallLog>

}
