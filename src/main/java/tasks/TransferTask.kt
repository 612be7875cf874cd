/*
 * Run in a coroutine scope, it invokes the caller's callback once, on the coroutine that runs it.
 */
package tasks

import android.content.Context
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view model's transfer run (launchTransfer): tells the caller when it is done. */
class TransferTask(
    private val model: TransferViewModel,
    private val context: Context,
    private val callback: () -> Any?,
    private val progress: ProgressCallbacks,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback's result is ignored, so any value the caller returns is dropped.
        callback()
    }
}
