/*
 * The common handle for every loaded ad; destroy releases it and is called by whichever callback
 * or session holds the ad.
 */
package app.ad.flow

import android.view.View

/** One loaded ad. */
interface AdInstance {
    /** The ad's own view, for ads shown inside the app's layout; null for full-screen ads. */
    val adView: View?
    val requestId: String
    fun destroy()
}
