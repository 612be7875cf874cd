/*
 * Runs sendRepeatBody each time the fragment reaches CREATED and cancels it below that state; run
 * suspends until destruction.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment

class SendRepeatCollector(private val fragment: TransferSendFragment) {

    suspend fun run() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            sendRepeatBody(fragment)
        }
    }
}
