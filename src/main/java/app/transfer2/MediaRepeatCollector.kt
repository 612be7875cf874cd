/*
 * Runs mediaRepeatBody each time the fragment reaches CREATED and cancels it below that state; run
 * suspends until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment

class MediaRepeatCollector(private val fragment: TransferMediaFragment) {

    suspend fun run() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            mediaRepeatBody(fragment)
        }
    }
}
