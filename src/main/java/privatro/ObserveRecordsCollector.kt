/*
 * Passes refreshFlow and a mode-0 LoadRecordFlag to f.A0, then gives that result with
 * ObserveRecordsBlock to f.t.
 */
package privatro

import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import recordlist.LoadRecordFlag

/**
 * 收集记录数据。
 */
suspend fun YPrivaTroFragment.observeRecords() {
    val model = viewModel
    val records = com.bumptech.glide.f.A0(model.refreshFlow, LoadRecordFlag(0, model, null))
    com.bumptech.glide.f.t(records, ObserveRecordsBlock(this, null))
}
