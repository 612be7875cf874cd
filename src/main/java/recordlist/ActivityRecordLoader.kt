/*
 * Combines the view model's refreshFlow with LoadRecordFlag for record type 0, then passes that
 * result and a SentTabSelectAllUpdater for the activity to f.t.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity

/**
 * 收集类型为 0 的记录流。
 */
class ActivityRecordLoader(private val activity: RecordListActivity) {
    suspend operator fun invoke() {
        val viewModel = RecordListActivity.obtainViewModel(activity)
        com.bumptech.glide.f.t(com.bumptech.glide.f.A0(viewModel.refreshFlow, LoadRecordFlag(0, viewModel)), SentTabSelectAllUpdater(activity))
    }
}
