/*
 * Does the same as the type 0 loader, but for record type 1, and passes the result with a
 * ReceivedTabSelectAllUpdater.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ActivityRecordSelectionLoader(private val activity: RecordListActivity) {
    suspend operator fun invoke() {
        val viewModel = RecordListActivity.obtainViewModel(activity)
        com.bumptech.glide.f.t(com.bumptech.glide.f.A0(viewModel.refreshFlow, LoadRecordFlag(1, viewModel)), ReceivedTabSelectAllUpdater(activity))
    }
}
