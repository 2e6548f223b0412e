/*
 * Declares the two RxJava schedulers that callers ask for by role: io and main thread.
 */
package com.elvetor.eko.domain.rx

import io.reactivex.Scheduler

interface Async {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}
