/*
 * Holds where a feed ad is placed, and the library's own feed ad, which wraps the server bean and
 * gets a fresh random request id for each instance.
 */
package ad.feed

import android.app.Activity
import android.view.ViewGroup
import app.ad.flow.AdInstance
import app.ad.log.AdViewUtils
import com.hncj.android.ad.repository.model.FeedBean
import java.util.UUID

/** Where a feed ad goes: the screen and the container. */
class FeedAdContainer(val activity: Activity, val container: ViewGroup)

/** The ad library's own feed ad (from its server); its view is set once it is rendered. */
class FeedAdItem(val bean: FeedBean) : AdInstance {
    override var adView: android.view.View? = null
    override val requestId: String = UUID.randomUUID().toString()

    override fun destroy() {
        // Detaches the view first so the slot stops showing it, then drops the reference; a second
        // destroy call finds null and does nothing.
        adView?.let { AdViewUtils.removeFromParent(it) }
        adView = null
    }
}
