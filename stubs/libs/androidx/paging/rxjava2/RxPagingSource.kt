// Stand-in for RxPagingSource of androidx.paging:paging-rxjava2 (not served by the registries the
// build reaches): written from the app's paging sources; the paging itself is the served paging library's.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * A PagingSource whose pages come from an RxJava Single: each load subscribes to loadSingle and
 * waits for its page, or its error.
 */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
