package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest

internal class TransferReceiveStateCollector(private val fragment: TransferReceiveFragment) {

    suspend fun collect() {
        // collectLatest cancels a still-running handler call when a newer snapshot arrives.
        fragment.getTransferController().state.collectLatest { snapshot ->
            fragment.handleTransferState(snapshot)
        }
    }
}
