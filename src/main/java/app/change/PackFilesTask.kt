/*
 * Collects the items of every type from 0 to TITLES.size - 1 in order, turns them into paths with
 * sendPaths in the cache dir, and stores them as JSON on the transfer model before running the
 * callback.
 */
package app.change

import android.content.Context
import app.transfer.send.TransferViewModel2
import app.util.sendPaths
import com.google.gson.Gson
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Packs the clone's choice for the sender: the chosen apps' APKs and files by path, the chosen
 * contacts as one vCard file; hands the paths to the sender as a JSON list, then runs the
 * callback on the main thread.
 */
class PackFilesTask(
    private val model: ChangeViewModel,
    private val callback: () -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paths = sendPaths(ChangeViewModel.TITLES.indices.flatMap { model.itemsOf(it).value }, context.cacheDir)
        com.bumptech.glide.e.s().get<TransferViewModel2>().filePaths.value = Gson().toJson(paths)
        // The callback runs only after filePaths has been set, so it can read the paths.
        withContext(Dispatchers.Main) { callback() }
    }
}
