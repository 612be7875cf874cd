/*
 * Hands each value observed for the fragment's load type to mediaInitAction, cancelling an
 * unfinished handler when a newer one arrives.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.flow.collectLatest

class MediaInitCollector(private val fragment: TransferMediaFragment) {

    suspend fun run() {

        fragment.editModeViewModel.observeLoadType(fragment.loadType).collectLatest(mediaInitAction(fragment))
    }
}
