// Stand-in for the maker's data library paging source of the transfer records
// (com.hncj.android.repository.repo.record.RecordPagingSource): pages of one direction, newest first.
package com.hncj.android.repository.repo.record

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.scope.RecordPageLoader
import com.hncj.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class RecordPagingSource(private val query: Query) : PagingSource<Int, RecordEntity>() {

    /** Reads the records of one direction, newest first, from [offset] on. */
    fun interface Query {
        fun load(offset: Int, limit: Int): List<RecordEntity>
    }

    /** How many records the pages loaded so far hold: the offset of the next page. */
    @JvmField
    val pageCounter = AtomicInteger()

    /** Runs [loadPage] on the IO dispatcher through app.scope.RecordPageLoader, which maps a failure to an error result. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecordEntity> =
        withContext(
            Dispatchers.IO,
            RecordPageLoader(this, params, null) as suspend CoroutineScope.() -> LoadResult<Int, RecordEntity>,
        )

    /** A refresh builds a new source that starts again from the newest record. */
    override fun getRefreshKey(state: PagingState<Int, RecordEntity>): Int? = null

    companion object {
        @JvmStatic
        fun loadPage(source: RecordPagingSource, params: LoadParams<Int>, offset: Int): LoadResult<Int, RecordEntity> {
            val records = source.query.load(offset, params.loadSize)
            val next = source.pageCounter.addAndGet(records.size)
            return LoadResult.Page(records, null, if (records.size < params.loadSize) null else next)
        }
    }
}
