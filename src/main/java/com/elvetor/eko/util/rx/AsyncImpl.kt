/*
 * Supplies the RxJava schedulers for the Async interface: io() returns the shared IO pool and
 * mainThread() returns the Android main-thread scheduler.
 */
package com.elvetor.eko.util.rx

import com.elvetor.eko.domain.rx.Async

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AsyncImpl @Inject constructor() : Async {

    override fun io(): Scheduler = Schedulers.io()

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
