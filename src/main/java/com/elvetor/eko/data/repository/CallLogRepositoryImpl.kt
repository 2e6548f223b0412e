/*
 * Serves the CallLogRepository interface by passing each call straight to CallLogDao and returning
 * its RxJava type unchanged. Reads that belong to one account (latest, full, by id, paged) take
 * the "USER_SIP" value from PreferenceHelper and pass it to the DAO. Save, update, delete, clear
 * and getAllCallLog pass no account value.
 */
package com.elvetor.eko.data.repository

import com.elvetor.eko.data.database.dao.CallLogDao
import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class CallLogRepositoryImpl @Inject constructor(
    val callLogDao: CallLogDao,
    val pHelper: PreferenceHelper
) : CallLogRepository {
    override fun saveCallLog(callLog: CallLog): Maybe<Long> {
        return callLogDao.saveCallLog(callLog)
    }

    override fun updateCallLog(callLog: CallLog): Completable {
        return callLogDao.updateCallLog(callLog)
    }

    override fun deleteCallLog(callLog: CallLog): Completable {
        return callLogDao.deleteCallLog(callLog)
    }

    override fun clearCallLog(): Completable {
        // Unlike the filtered reads below, this passes no account value to the DAO.
        return callLogDao.clearCallLog()
    }

    override fun getAllCallLog(): Observable<List<CallLog>> {
        return callLogDao.getAllCallLog()
    }

    override fun getLatestCallLog(): Single<List<CallLog>> {
        // The "USER_SIP" value is read when this method is called, not when the Single is
        // subscribed, so a later subscription still uses the account stored at call time.
        return callLogDao.getLatestCallLog(pHelper.getString("USER_SIP"))
    }

    override fun saveCallLogList(callLogList: CallLogList): Completable {
        return callLogDao.saveCallLogList(callLogList)
    }

    override fun getFullCallLog(): Flowable<List<FullCallLog>> {
        return callLogDao.getFullCallLog(pHelper.getString("USER_SIP"))
    }

    override fun getFullCallLogById(callLogId: Long): Single<FullCallLog> {
        return callLogDao.getFullCallLogById(callLogId,pHelper.getString("USER_SIP"))
    }

    override fun getCallLogByPaging(loadSize: Int, index: Int): Single<List<FullCallLog>> {
        // The account value goes first, and loadSize and index follow in the order the DAO call
        // takes them.
        return callLogDao.getCallLogByPaging(pHelper.getString("USER_SIP"), loadSize, index)
    }
}
