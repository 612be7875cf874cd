/*
 * Streams records page by page from a Pager with pages of five. The flow is cached in the view
 * model's scope and passed with Dispatchers.Default to f.K, and the result goes to f.E with the
 * collector.
 */
package recordlist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import app.scope.ScopeLazyFactory
import com.hncj.android.repository.repo.record.RecordPagingSource

internal suspend fun loadPagedRecords(
    kind: Int,
    viewModel: RecordViewModel,
    collector: FlowCollector<Any?>,
    value: Any?,
) {
    val scope = viewModel.getScope()
    val pager = Pager(
        config = PagingConfig(pageSize = 5),
        initialKey = null,
        pagingSourceFactory = { ScopeLazyFactory(0, scope, kind == 0)() as RecordPagingSource },
    )
    val flow = com.bumptech.glide.f.K(
        pager.flow.cachedIn(viewModel.viewModelScope),
        Dispatchers.Default,
    )
    com.bumptech.glide.f.E(flow, collector)
}
