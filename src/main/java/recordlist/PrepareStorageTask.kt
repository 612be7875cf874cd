package recordlist

import android.content.Context
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.PathConstants
import storage.TransferCallback
import transfer.FileTransferJob
import java.io.File

class PrepareStorageTask(
    private val viewModel: RecordViewModel,
    private val onComplete: () -> Unit,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Deletion must finish before refresh and callback so they see the cleared list.
        withContext(Dispatchers.IO) { DeleteRecordFilesTask(viewModel).invoke() }
        viewModel.refreshRecords()
        onComplete()
        // Directory must exist before FileTransferJob is created over it.
        File(PathConstants.basePath).mkdirs()
        FileTransferJob(context, File(PathConstants.basePath), TransferCallback)
    }
}
