/*
 * Emits the given selected flag into the view model's mutableSelection.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel

class EmitSelectionStateTask(
    private val viewModel: RecordViewModel,
    private val selected: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.mutableSelection.emit(selected)
    }
}
