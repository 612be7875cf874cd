/*
 * Collects the data view model's state and runs a TransferCodeDeviceJob for each value;
 * collectLatest cancels a job still running when a newer state arrives.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.flow.collectLatest

class TransferCodeCollector(
    val fragment: TransferCodeFragment
) {
    suspend fun run() {
        fragment.dataViewModel.value.state.collectLatest { TransferCodeDeviceJob(fragment, null).invoke(it, null) }
    }
}
