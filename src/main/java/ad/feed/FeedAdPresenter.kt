/*
 * Inflates the ad frame for a FeedAdItem, wires its close button, then starts rendering the bean's
 * content in a coroutine. The view is set on the item before rendering starts, so destroy can
 * detach it even while rendering is still running.
 */
package ad.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.flow.AdInstance
import app.ad.flow.AdPresenter
import app.ad.flow.RenderCallback
import app.consent.MultiActionRunner
import com.csszx.swapout.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shows the ad library's own feed ad in the container through FeedAdRenderer; its close button
 * asks for the "other suggestion" and then dismisses the ad.
 */
class FeedAdPresenter(private val activity: Activity, private val container: ViewGroup) : AdPresenter {
    override fun show(ad: AdInstance, callback: RenderCallback) {
        val item = ad as FeedAdItem
        // attachToRoot is false, so the frame is not added to the container here.
        val view = LayoutInflater.from(activity).inflate(R.layout.feed_ad_frame, container, false)
        item.adView = view
        view.findViewById<View>(R.id.tv_feed_close)!!.setOnClickListener {
            // The ad is dismissed only through the runner, which receives the dismiss call as its
            // action.
            MultiActionRunner(3, activity, { callback.dismiss(item) }).invoke()
        }
        // An Activity that is not a LifecycleOwner falls back to a new MainScope, so its rendering
        // is not tied to the screen's lifecycle.
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            FeedAdRenderer(
                FeedAdContainer(activity, container), view, view.findViewById(R.id.iv_feed_top)!!, item.bean,
                view.findViewById(R.id.iv_feed_image)!!, view.findViewById(R.id.fl_feed_layout)!!, callback, item
            ).render(this)
        }
    }
}
