/*
 * Streams the view model's file flow through a loader for the fragment's load type and hands each
 * loaded result to an ImageListUpdateJob.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import transferload.FileTypeLoadJob

class TransferImageLoader(
    val fragment: TransferImageFragment
) {
    suspend fun run() {
        val model: TransferViewModel = fragment.transferViewModel
        // The load type is read once, so later changes to loadType don't affect this collection.
        val type = fragment.loadType
        // loads the files of this type off the main thread
        val loaded = model.fileFlow
            .mapLatest { FileTypeLoadJob(type, model).run(it) }
            .flowOn(Dispatchers.IO)
        loaded.collectLatest { ImageListUpdateJob(fragment, null).invoke(it, null) }
    }
}
