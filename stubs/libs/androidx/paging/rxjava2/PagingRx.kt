// Stand-in for the RxJava 2 stream of a Pager of androidx.paging:paging-rxjava2 (not served by the
// registries the build reaches): written from the app's view models; the paging itself is the served
// paging library's.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asObservable

/** The pager's PagingData as an Observable: a new generation each time its source is invalidated. */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()
