package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearRecordsTask(
    private val onComplete: () -> Unit,
    private val viewModel: RecordViewModel,
    private val recordType: Int,
) {
    suspend operator fun invoke() {
        // Delete on the IO dispatcher, then callback and refresh on the caller's context.
        withContext(Dispatchers.IO) { DeleteSelectedRecordsAction(recordType, viewModel).invoke() }
        onComplete()
        viewModel.refreshRecords()
    }
}
