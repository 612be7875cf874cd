/*
 * Runs the per-type count over the transfer list and submits one ResultItem per counted row to the
 * adapter.
 */
package tasks

import app.model.FileTransfer
import app.transfer2.MediaTypeCountCoroutine
import app.transfer2.SuspendBlock
import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter
import model.ResultItem
import kotlin.coroutines.Continuation

/** Counts the items per type and how many of each got through (selected), into the adapter. */
class ResultListLoader(
    private val list: List<FileTransfer>,
    private val adapter: TransferResultAdapter,
    continuation: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = MediaTypeCountCoroutine(list) { rows, _ ->
        adapter.submitList(rows.map { row -> ResultItem(row.name, list.count { it.type == row.type && it.selected }, row.count) })
    }.run()
}
