/*
 * Collects the view model's shared state into the fragment's handler; collectLatest cancels an
 * unfinished handler call when a newer value arrives.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import kotlinx.coroutines.flow.collectLatest

internal class TransferAppStateCollector(private val fragment: TransferAppFragment) {

    suspend fun collect() {
        fragment.transferViewModel.sharedState.collectLatest { sharedState ->
            fragment.handleTransferAppSharedState(sharedState)
        }
    }
}
