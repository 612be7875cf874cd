/*
 * Runs three collections at once inside coroutineScope. invoke suspends until all three end, and
 * cancelling its caller stops all three.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Feeds one records page: its records (the first page above the ad, the rest below it, the empty
 * row when there are none), its select-all requests, and edit mode with its choice.
 */
class RecordListFragmentRecordCollector(private val fragment: RecordListFragment) {
    suspend operator fun invoke() = coroutineScope {
        val model = RecordListFragment.getRecordViewModel(fragment)
        val type = RecordListFragment.getLoadType(fragment)
        launch {
            // If PAGE_SIZE were 10, 25 records would put 10 in the first adapter and 15 in the
            // second. Fewer than 10 leave the second adapter empty.
            model.recordList(type).collect { list ->
                fragment.recordAdapter1.submitList(list.take(RecordViewModel.PAGE_SIZE))
                fragment.recordAdapter2.submitList(list.drop(RecordViewModel.PAGE_SIZE))
                // Removing the empty row first keeps it from being added twice when two empty
                // lists arrive in a row.
                fragment.adapter.removeAdapter(fragment.emptyAdapter)
                if (list.isEmpty()) fragment.adapter.addAdapter(0, fragment.emptyAdapter)
            }
        }
        launch {
            com.bumptech.glide.f.t(if (type == 0) model.sentSelectAll else model.receivedSelectAll, RecordSelectAllCollector(fragment, null))
        }
        // combine waits until both flows have emitted once, then reapplies on each change of
        // either. This collect never returns, so it has to come after the launches.
        combine(model.uiState, model.selectionFlow(type)) { editing, chosen -> editing to chosen }.collect { (editing, chosen) ->
            fragment.recordAdapter1.setEditState(editing, chosen)
            fragment.recordAdapter2.setEditState(editing, chosen)
        }
    }
}
