/*
 * Models the SDK feed ads that only get a view when rendered, and binds them into a container.
 * FeedAdGroup holds several loaded ads but exposes and renders only the first. FeedAdBinder
 * renders the ad, attaches the view, then reports its size to the callback.
 */
package ad.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.flow.AdInstance
import app.ad.flow.RenderCallback

/** A feed ad of the ad SDK that has loaded but has no view yet: rendering makes it. */
abstract class FeedAd : AdInstance {
    abstract fun render(activity: Activity): View
}

/** Several feed ads of the ad SDK loaded together; the first is shown. */
class FeedAdGroup(val ads: List<FeedAd>, override val requestId: String) : AdInstance {
    /**
     * Null when the group is empty or when its first ad has no view yet.
     */
    override val adView: View? get() = ads.firstOrNull()?.adView

    /**
     * Destroys every ad in the group, not only the first one that is shown.
     */
    override fun destroy() = ads.forEach { it.destroy() }
}

/** Renders a loaded feed ad of the ad SDK into the container. */
class FeedAdBinder(private val container: ViewGroup, private val activity: Activity) {
    fun bind(ad: FeedAd, callback: RenderCallback) {
        val view = ad.render(activity)
        container.addView(view)
        callback.onShown(ad, view.width, view.height)
    }
}

class FeedAdGroupRenderer(private val container: ViewGroup, private val activity: Activity) {
    fun bind(group: FeedAdGroup, callback: RenderCallback) {
        // An empty group renders nothing, and the callback is never called.
        group.ads.firstOrNull()?.let { FeedAdBinder(container, activity).bind(it, callback) }
    }
}
