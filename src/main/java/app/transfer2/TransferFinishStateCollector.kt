/*
 * Feeds each uiState value to handleOnboardingState; collectLatest cancels an unfinished handler
 * call once a newer state is emitted, so only the latest finishes.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import kotlinx.coroutines.flow.collectLatest

internal class TransferFinishStateCollector(private val fragment: TransferFinishFragment) {

    suspend fun collect() {
        fragment.viewModel.value.uiState.collectLatest { state ->
            fragment.handleOnboardingState(state)
        }
    }
}
