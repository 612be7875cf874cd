/*
 * Removes the selected type 1 records and their files on the IO dispatcher, reloads the records
 * and runs the completion callback. It then makes sure the base storage directory exists and
 * builds a MediaScanner over it with UriFilter.
 */
package recordlist

import android.content.Context
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import util.PathConstants
import app.transfer.UriFilter
import media.MediaScanner
import java.io.File

class PrepareStorageTask(
    private val viewModel: RecordViewModel,
    private val onComplete: () -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RecordViewModel, onComplete: () -> Unit, context: Context, continuation: Continuation<*>?) :
        this(viewModel, onComplete, context)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { DeleteRecordFilesTask(viewModel).invoke() }
        viewModel.refreshRecords()
        onComplete()
        // mkdirs creates any missing parent directories and does nothing if the directory already
        // exists.
        File(PathConstants.basePath).mkdirs()
        MediaScanner(context, File(PathConstants.basePath), UriFilter)
    }
}
