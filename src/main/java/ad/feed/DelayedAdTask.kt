/*
 * Runs one of two deferred jobs chosen by kind, casting its three untyped arguments to what that
 * job needs. Kind 14 reports a feed ad's container size to its render callback; every other kind
 * refreshes a range of list ads.
 */
package ad.feed

import app.ad.flow.AdInstance
import app.ad.flow.RenderCallback
import com.zalvenor.kreplacement.ui.main.BaseListAdAdapter
import kotlin.jvm.internal.Ref

/** The app's delayed tasks, by kind: 14 a feed ad on screen reports its size, 7 a list reloads the ads it shows. */
class DelayedAdTask(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                // The size is read when the task runs, not when it is posted, so the values
                // reflect the layout at run time; before any layout both are 0.
                val container = (c as FeedAdContainer).container
                (a as RenderCallback).onShown(b as AdInstance, container.width, container.height)
            }
            else -> (b as BaseListAdAdapter).refreshAdsInRange((a as Ref.IntRef).element, (c as Ref.IntRef).element, true)
        }
    }
}
