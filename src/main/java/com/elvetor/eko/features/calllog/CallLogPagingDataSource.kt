/*
 * Loads call-log groups page by page from the repository as limit/offset queries, keyed by page
 * numbers that start at 0. Before emitting, each loaded row is stamped with this source's
 * showDelete flag, so the adapter can show or hide its delete button. After invalidation, Paging
 * calls getRefreshKey to choose the page to reload around the user's scroll position.
 */
package com.elvetor.eko.features.calllog

import android.util.Log
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.elvetor.eko.data.database.entity.FullCallLog
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.rx.Async
import io.reactivex.Single

class CallLogPagingDataSource constructor(
    callLogRepository: CallLogRepository,
    async: Async,
    var showDelete: Boolean
) : RxPagingSource<Int, FullCallLog>() {

    val callLogRepository = callLogRepository
    val async = async

    companion object {
        const val INIT_PAGE_INDEX = 0
    }

    /**
     * If the closest page has previous key 2, the refresh key is 3; failing that, a next key of 4
     * also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, FullCallLog>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        // Derive the key of the page closest to the anchor position from its neighbours' keys.
        val firstKey = state.closestPageToPosition(anchorPosition)?.prevKey

        return if (firstKey != null) {
            firstKey + 1
        } else {
            val key = state.closestPageToPosition(anchorPosition)?.nextKey
            if (key != null) {
                key - 1
            } else {
                null
            }
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FullCallLog>> {
        val position = params.key ?: INIT_PAGE_INDEX
        // Appended pages start at loadSize × key, e.g. key 2 with loadSize 20 gives offset 40; page 0
        // and refreshed pages always read 20 rows from offset 20 × key.
        val isRefresh = params is LoadParams.Refresh
        val offset = if(position != INIT_PAGE_INDEX)(if (isRefresh) 20 else params.loadSize) * position else 0
        // The first page and refreshes always read 20 rows, while appends read loadSize rows.
        val limit = if (position == INIT_PAGE_INDEX || isRefresh) 20 else params.loadSize

        return callLogRepository.getCallLogByPaging(limit, offset)
            .subscribeOn(async.io())
            .map {
                // Mutates the loaded objects in place, before they reach the adapter.
                for (callLog in it)
                    callLog.showDeleteButton = showDelete
                it
            }
            .map {
                Log.i("mypagelist :: ", it.toString() )
                LoadResult.Page(
                    data = it,
                    prevKey = if (position == INIT_PAGE_INDEX) null else position - 1,
                    nextKey = if (it.isNotEmpty()) position + 1 else null
                )
            }
    }

}
