/*
 * Collects the ads shown on a screen so they can all be destroyed together.
 */
package app.ad.flow

import android.app.Activity
import android.content.Context

/** The ads shown for one screen; closing or finishing the session releases them. */
class AdSession(val context: Context) {
    val ads = mutableListOf<AdInstance>()

    /** Releases the ads, then runs onClosed. */
    fun close(onClosed: () -> Unit) {
        release()
        onClosed()
    }

    /** Releases the ads and finishes the screen. */
    fun finish() {
        release()
        (context as? Activity)?.finish()
    }

    private fun release() {
        // Each ad is destroyed, then the list is emptied, so a second close or finish has nothing
        // left to destroy.
        ads.forEach { it.destroy() }
        ads.clear()
    }
}
