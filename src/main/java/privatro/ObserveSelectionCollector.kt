/*
 * Follows the same path as observeRecords, with LoadRecordFlag mode 1 and ObserveSelectionBlock;
 * both start from the same refreshFlow.
 */
package privatro

import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import recordlist.LoadRecordFlag

/**
 * 收集选中状态。
 */
suspend fun YPrivaTroFragment.observeSelection() {
    val model = viewModel
    val selection = com.bumptech.glide.f.A0(model.refreshFlow, LoadRecordFlag(1, model, null))
    com.bumptech.glide.f.t(selection, ObserveSelectionBlock(this, null))
}
