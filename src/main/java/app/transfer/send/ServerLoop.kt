/*
 * Drives the receiving side. While s.running is true it accepts one connection per file and runs a
 * FileReceiver on it synchronously. It then waits on the receiver's flags either to stop the batch
 * or to add the file's bytes to batchBase. Accept timeouts and other errors stop the loop,
 * suppress completion and restart receiving on the fragment. After the loop, files are synced from
 * receivedFiles with their paths, and exactly one ending runs: refresh, suppressed, cancelled
 * restart, or a 100% status followed by a summary of total size and elapsed time.
 */
package app.transfer.send

import androidx.lifecycle.lifecycleScope
import app.transfer2.TransferCompleteJob
import app.transfer2.TransferReceiveStatusJob
import util.PathConstants
import formats.TimeFormats.formatDuration
import units.SizeFormatter.formatSize
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class ServerLoop(
    private val s: TransferViewModel2
) {

    suspend fun run(scope: CoroutineScope) { // Server loop for receiving files
        // Bytes of the files already finished in this batch. It is passed as startBytes so each
        // file's percentage continues from the previous ones.
        var batchBase = 0L
        var batchStart = System.currentTimeMillis()
        var firstConnection = false

        // Copy state from receivedFiles back to files; the path only when copyPath is set
        val syncBatchState: (Boolean) -> Unit = { copyPath ->
            s.files.forEach { tf ->
                val mi =
                    s.receivedFiles.indexOfFirst { it.id == tf.id }
                // A file missing from receivedFiles, because it failed its checksum or never
                // arrived, is marked unselected.
                if (mi >= 0) {
                    tf.selected = s.receivedFiles[mi].selected
                    if (copyPath) {
                        tf.path = s.receivedFiles[mi].path
                    }
                } else {
                    tf.selected = false
                }
            }
        }

        while (s.running) {
            try {
                PathConstants.TAG
                val client = s.serverSocket!!.accept()

                // The batch clock restarts at the first accept, so time spent waiting for the
                // sender is not counted.
                if (!firstConnection) {
                    batchStart = System.currentTimeMillis()
                    firstConnection = true
                }

                // The total covers the whole batch, not this file, so the percentage is of all
                // files.
                var totalBytes = 0L
                s.files.forEach { tf -> totalBytes += tf.size }

                s.stateFlow.getAndUpdate { true }
                val recv = FileReceiver(client)
                s.activeReceiver = recv
                // This blocks until the stream ends; the flags below are then polled in a loop
                // that never suspends.
                recv.receiveFile(s.callback, batchBase, totalBytes)

                // finished only appears once the progress coroutine notices closed, up to about
                // 200 ms later. If the scope's Job is inactive, the loop exits without adding to
                // batchBase.
                fileLoop@ while (true) {
                    val jobState = scope.coroutineContext[Job]
                    if (jobState?.isActive == false) {
                        // Cancelled
                        break@fileLoop
                    }
                    // failed is checked first, because for type 5 and 6 headers finished is never
                    // set.
                    if (recv.failed) {
                        s.receiverCancelled = recv.cancelled
                        s.running = false
                        break@fileLoop
                    }
                    // For example, after a 3,000,000-byte first file, the next file's progress
                    // starts from 3,000,000.
                    if (recv.finished) {
                        batchBase += recv.bytesReceived
                        break@fileLoop
                    }
                }
            } catch (timeout: SocketTimeoutException) {
                // A timed-out accept ends the loop. Completion is suppressed, and selections are
                // synced without paths.
                s.running = false
                s.suppressCompletion = true
                s.stateFlow.getAndUpdate { false }
                syncBatchState(false)
                (s.callback as TransferReceiveFragment?)?.startReceive()
            } catch (ex: Exception) {
                ex.toString()
                PathConstants.TAG
                s.running = false
                s.stateFlow.getAndUpdate { false }
                s.suppressCompletion = true
                syncBatchState(false)
                (s.callback as TransferReceiveFragment?)?.startReceive()
            }

            // A short pause between connections.
            delay(50)
        }


        var totalSize = 0L
        s.files.forEach { f -> totalSize += f.size }

        // If nothing was ever accepted, this measures from the start of run.
        val elapsed = System.currentTimeMillis() - batchStart
        val elapsedText = formatDuration(elapsed)

        // The sync happens before any ending is chosen, so every ending sees the updated files.
        syncBatchState(true)
        val fragment = s.callback
        // refreshRequested takes precedence over suppressCompletion, which takes precedence over
        // receiverCancelled.
        if (s.refreshRequested) {
            s.refreshRequested = false
            (fragment as TransferReceiveFragment?)?.startReceive()
            return
        }
        // The catch blocks that set this have already called startReceive, so this path only
        // resets the flag.
        if (s.suppressCompletion) {
            s.suppressCompletion = false
            return
        }
        if (s.receiverCancelled) {
            s.receiverCancelled = false
            (fragment as TransferReceiveFragment?)?.startReceive()
        } else {
            // A final "100.0%" is posted because the last periodic update can come from before the
            // last bytes arrived.
            if (fragment != null) {
                val receiveFragment = fragment as TransferReceiveFragment
                receiveFragment.lifecycleScope.launch(Dispatchers.Main) {
                    TransferReceiveStatusJob(receiveFragment, "100.0%", null).invoke(this, null)
                }
            }
            if (fragment != null) {
                val receiveFragment = fragment as TransferReceiveFragment
                PathConstants.TAG
                // The current item is cleared before the completion summary is posted.
                receiveFragment.dataViewModel.value.setCurrent(null)
                receiveFragment.lifecycleScope.launch(Dispatchers.Main) {
                    TransferCompleteJob(receiveFragment, formatSize(totalSize), elapsedText, null).invoke(this, null)
                }
            }
        }
    }
}
