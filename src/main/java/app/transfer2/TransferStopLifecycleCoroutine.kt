/*
 * Runs a TransferStopLaunchJob each time the fragment's lifecycle reaches CREATED and cancels it
 * when the lifecycle falls below CREATED; run suspends until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment

class TransferStopLifecycleCoroutine(
    val fragment: TransferStopFragment
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TransferStopLaunchJob(fragment, null).invoke(this, null)
        }
    }
}
