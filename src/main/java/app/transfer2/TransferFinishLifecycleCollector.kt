/*
 * Runs the fragment's finish-state observation while its lifecycle is at least CREATED, restarting
 * it on each return there; collect suspends until destruction.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment

internal class TransferFinishLifecycleCollector(private val fragment: TransferFinishFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.observeTransferFinishState()
        }
    }
}
