/*
 * Passes the view model's selectionState and a RecordEditStateCollector for the activity to f.t.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ActivityRecordsCollector(private val activity: RecordListActivity) {
    suspend operator fun invoke() {
        com.bumptech.glide.f.t(RecordListActivity.obtainViewModel(activity).selectionState, RecordEditStateCollector(activity))
    }
}
