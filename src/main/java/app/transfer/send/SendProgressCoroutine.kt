/*
 * Runs the sender's progress loop every 200 ms. Each tick writes sent bytes, speed, ETA and
 * percent text into the shared SendState and pushes them to the fragment. It stops once
 * state.cancelled is seen and then sets done. The first cancelled check happens before any delay.
 */
package app.transfer.send

import app.transfer.TransferListener
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.delay
import kotlin.math.max

class SendProgressCoroutine(
    private val state: SendState,
    private val totalBytes: Long,
    private val startTime: Long,
    private val size: Long,
    private val fragment: TransferListener?
) {

    suspend fun run() {

        if (state.cancelled) {
            state.done = true
            return
        }

        delay(200)

        while (true) {

            state.sentBytes =
                state.baseBytes + totalBytes

            val elapsed =
                System.currentTimeMillis() - startTime

            // Speed is in bytes per second: bytes divided by elapsed milliseconds, truncated, then
            // multiplied by 1000. For example, 3,000,000 bytes in 1500 ms gives 2000 * 1000 =
            // 2,000,000.
            state.speed =
                ((state.sentBytes.toDouble() / elapsed)
                    .toLong()) * 1000

            // ETA is in milliseconds, from whole seconds. For example, 4,000,000 bytes left at
            // 2,000,000 B/s gives 2 * 1000 = 2000. max(1) avoids dividing by zero while the speed
            // is still 0.
            state.eta =
                ((size - state.sentBytes) /
                        max(1L, state.speed)) * 1000

            state.percentText =
                "%.1f%%".format(
                    state.sentBytes.toDouble() /
                            size *
                            100
                )

            // The listener has to be a TransferSendFragment for this cast.
            if (fragment != null) {
                (fragment as TransferSendFragment).updateProgress(
                    state.percentText,
                    size,
                    state.sentBytes,
                    state.speed
                )
            }

            if (state.cancelled) {
                state.done = true
                break
            }

            delay(200)
        }
    }
}
