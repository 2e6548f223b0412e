/*
 * Loads one full call log by id on the IO scheduler and delivers it on the main thread as a
 * ShowCallLogDetail state. It keeps the loaded record for the number lookup and disposes
 * subscriptions when the view model is cleared.
 */
package com.elvetor.eko.features.calllogdetail

import androidx.lifecycle.ViewModel
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.rx.Async
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CallLogDetailViewModel @Inject constructor(
    val callLogRepository: CallLogRepository,
    val async: Async
) : ViewModel() {
    /**
     * A PublishSubject replays nothing, so an observer must subscribe before getCallLogDetail
     * emits or it misses the state.
     */
    val callLogDetailSubject = PublishSubject.create<CallLogDetailState>()
    private val cDisposable: CompositeDisposable = CompositeDisposable()
    lateinit var fullCallLog: FullCallLog

    fun getCallLogDetail(id: Long) {
        val disposable = callLogRepository.getFullCallLogById(id)
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    if (it != null) {
                        callLogDetailSubject.onNext(ShowCallLogDetail(it))
                        fullCallLog = it
                    }
                }, {})
        cDisposable.add(disposable)
    }

    /**
     * Returns an empty string until a load has succeeded, because reading the lateinit field
     * earlier would throw.
     */
    fun getShortNumber(): String = takeIf { ::fullCallLog.isInitialized }?.fullCallLog?.callLog?.shortNumber ?: ""

    override fun onCleared() {
        super.onCleared()
        cDisposable.dispose()
    }
}
