/*
 * Turns each combined state into records via LoadRecordsSuspend, shapes them with mediaFlow and
 * hands the result to mediaLoadAction.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import recordlist.LoadRecordsSuspend

class MediaLoadCollector(private val fragment: TransferMediaFragment) {

    suspend fun run() {

        val viewModel = fragment.viewModel.value

        val loadType = fragment.getLoadType()

        // flowOn moves only the stages above it to IO, and transformLatest cancels a load once a
        // newer state arrives.
        viewModel.combinedState
            .transformLatest(LoadRecordsSuspend(loadType, viewModel))
            .flowOn(Dispatchers.IO)
            .mediaFlow(loadType, viewModel)
            .collectLatest(mediaLoadAction(fragment))
    }
}
