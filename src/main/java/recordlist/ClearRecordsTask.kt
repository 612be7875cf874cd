/*
 * Deletes the selected records of one type on the IO dispatcher, then runs the completion callback
 * and asks the view model to reload its records.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ClearRecordsTask(
    private val onComplete: () -> Unit,
    private val viewModel: RecordViewModel,
    private val recordType: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, and so is the scope passed to invoke.
     */
    constructor(onComplete: () -> Unit, viewModel: RecordViewModel, recordType: Int, continuation: Continuation<*>?) :
        this(onComplete, viewModel, recordType)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // withContext returns only after the deletion has finished, so onComplete and
        // refreshRecords both run after the rows are gone.
        withContext(Dispatchers.IO) { DeleteSelectedRecordsAction(recordType, viewModel).invoke() }
        onComplete()
        viewModel.refreshRecords()
    }
}
