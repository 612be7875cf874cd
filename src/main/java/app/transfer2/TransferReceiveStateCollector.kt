/*
 * Passes the transfer controller's state snapshots to the receive fragment's handler until
 * cancelled; a newer snapshot cancels handling of the previous one.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class TransferReceiveStateCollector(private val fragment: TransferReceiveFragment, continuation: Continuation<*>?) : SuspendBlock() {
    /**
     * The SuspendBlock entry point only delegates to collect.
     */
    override suspend fun run() = collect()


    suspend fun collect() {
        fragment.transferController.state.collectLatest { snapshot ->
            fragment.handleTransferState(snapshot)
        }
    }
}
