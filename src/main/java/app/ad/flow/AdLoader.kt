/*
 * Suspends until one ad has loaded or failed, and returns AdLoaded or AdFailed.
 */
package app.ad.flow

import android.app.Activity

/** Loads one ad. */
interface AdLoader {
    suspend fun load(activity: Activity): AdResult
}
