/*
 * Backs the call-log screen with a paged stream of call-log groups and with delete and clear
 * actions. callLog emits nothing until showDelete receives a value. Each value then replaces the
 * previous Pager with a new one, whose data source stamps rows with that flag. Delete and clear
 * run on the io scheduler and report on the main thread. On success they invalidate dataSource and
 * push RefreshList to callLogSubject. Their subscriptions live in compositeDisposable until
 * onCleared.
 */
package com.elvetor.eko.features.calllog

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.rx.Async
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CallLogViewModel @Inject constructor(
    val callLogRepository: CallLogRepository,
    val async: Async
) : ViewModel() {

    val callLogSubject = PublishSubject.create<CallLogState>()

    /**
     * Built with the flag false; this is the instance the delete and clear actions invalidate.
     */
    val dataSource = CallLogPagingDataSource(callLogRepository, async, false)

    val showDelete = PublishSubject.create<Boolean>()

    /**
     * switchMap drops the old paging stream whenever the flag changes, so rows never mix delete
     * modes.
     */
    val callLog: Observable<PagingData<FullCallLog>> = showDelete.switchMap {
        Pager(
            PagingConfig(pageSize = 20),
        ) {
            CallLogPagingDataSource(callLogRepository, async, it)
        }.observable
    }

    private val compositeDisposable = CompositeDisposable()

    fun deleteCallLog(fullCallLog: FullCallLog) {
        compositeDisposable.add(
            callLogRepository.deleteCallLog(fullCallLog.callLog)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    {
                        // Runs on the main thread because of observeOn above.
                        dataSource.invalidate()
                        callLogSubject.onNext(RefreshList)
                    }, {
                        // Errors are ignored.
                    }
                )
        )
    }

    fun clearCallLog() {
        compositeDisposable.add(
            callLogRepository.clearCallLog()
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe(
                    {
                        dataSource.invalidate()
                        callLogSubject.onNext(RefreshList)
                    }, {
                        // Errors are ignored.
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

}
