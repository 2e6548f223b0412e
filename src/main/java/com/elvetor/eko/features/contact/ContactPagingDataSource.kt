/*
 * Loads contacts page by page through RxJava for Paging. The type decides which repository query
 * runs: "Contact" uses the custom query, "Company" the general query, and any other value,
 * including null, the favourites. Keys are page indexes. Each load turns its key into a limit and
 * an offset, runs the repository Single on the io scheduler, and wraps the list in a page whose
 * neighbour keys are the index minus one and plus one. type and query are mutable and are read
 * each time loadSingle runs.
 */
package com.elvetor.eko.features.contact

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.rx.Async
import io.reactivex.Single
import javax.inject.Inject

class ContactPagingDataSource(
        val contactRepository: ContactRepository,
        val async: Async,
        var type: String?,
        var query: String = "") : RxPagingSource<Int, Contact>() {

    /**
     * The injected constructor starts with a null type and an empty query, so loads use the
     * favourites query until type is set.
     */
    @Inject
    constructor(contactRepository: ContactRepository, async: Async) : this(contactRepository, async, null, "")

    private companion object {
        @Deprecated("")
        const val INIT_PAGE_INDEX = 0
    }

    /**
     * Finds the page closest to the anchor and derives that page's index from a neighbour key. For
     * example, prevKey 2 gives 3; if there is no prevKey, nextKey 4 gives 3. Returns null when
     * there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, Contact>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Contact>> {
        val key = params.key ?: INIT_PAGE_INDEX
        // Worked example: with loadSize 20, key 2 gives offset 40 and limit 20, while key 0 gives
        // offset 0.
        val offset = when (key) {
            INIT_PAGE_INDEX -> INIT_PAGE_INDEX
            else -> key * params.loadSize
        }
        // the first page is always requested with 20 items
        val limit = when (key) {
            INIT_PAGE_INDEX -> 20
            else -> params.loadSize
        }

        // The type is matched against exact strings, so any other value falls through to the
        // favourites branch.
        return when (type) {
            "Contact" -> {
                contactRepository.getCustomContactByPaging(query, limit, offset)
                    .subscribeOn(async.io())
                    .map { list ->
                    Log.i("paingdatacustom", list.toString())
                    // prevKey is null on the first page, which stops backward loading. An empty
                    // list sets nextKey to null, which stops forward loading.
                    LoadResult.Page(
                        data = list,
                        prevKey = if (key == INIT_PAGE_INDEX) null else key - 1,
                        nextKey = if (list.isNotEmpty()) key + 1 else null
                    )
                }
            }
            "Company" -> {
                // Same page construction as the "Contact" branch, but backed by
                // getContactByPaging.
                contactRepository.getContactByPaging(query, limit, offset)
                    .subscribeOn(async.io())
                    .map { list ->
                    Log.i("paingdatacompany", list.toString())
                    LoadResult.Page(
                        data = list,
                        prevKey = if (key == INIT_PAGE_INDEX) null else key - 1,
                        nextKey = if (list.isNotEmpty()) key + 1 else null
                    )
                }
            }
            else -> {
                // Reached for null or any unmatched type, and backed by the favourites query.
                contactRepository.getFavouriteContactByPaging(query, limit, offset)
                        .subscribeOn(async.io())
                        .map { list ->
                            Log.i("paingdatafav", list.toString())
                            LoadResult.Page(
                                    data = list,
                                    prevKey = if (key == INIT_PAGE_INDEX) null else key - 1,
                                    nextKey = if (list.isNotEmpty()) key + 1 else null
                                                )
                        }
            }
        }
    }
}
