/*
 * Passes the transfer controller's events to the receive fragment's handler until cancelled; a new
 * event cancels handling of the previous one still running.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class TransferReceiveLifecycleCollector(private val fragment: TransferReceiveFragment, continuation: Continuation<*>?) : SuspendBlock() {
    /**
     * The SuspendBlock entry point only delegates to collect.
     */
    override suspend fun run() = collect()


    suspend fun collect() {
        fragment.transferController.events.collectLatest { event ->
            fragment.handleTransferEvent(event)
        }
    }
}
