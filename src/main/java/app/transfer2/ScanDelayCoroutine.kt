/*
 * Re-enables the activity's scanner after a one-second pause, unless the coroutine is cancelled
 * first.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.delay

class ScanDelayCoroutine(private val activity: ScanActivity) {

    suspend fun run() {

        delay(1000)

        activity.scanner.enabled = true
    }
}
