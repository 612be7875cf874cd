package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest

internal class TransferReceiveLifecycleCollector(private val fragment: TransferReceiveFragment) {

    suspend fun collect() {
        // A newer event cancels the handler still running for the previous one.
        fragment.getTransferController().events.collectLatest { event ->
            fragment.handleTransferEvent(event)
        }
    }
}
