/*
 * Passes each view-model UI state to sendStateAction, cancelling an unfinished handler when a
 * newer state arrives.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.flow.collectLatest

class SendStateCollector(private val fragment: TransferSendFragment) {

    suspend fun run() {

        fragment.getViewModel().uiState.collectLatest(sendStateAction(fragment))
    }
}
