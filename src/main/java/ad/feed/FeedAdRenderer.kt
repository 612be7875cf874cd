/*
 * Shows a feed ad once its two images are fetched: render requests bitmaps for the bean's topUrl
 * and url, waits for both, then puts adView into the container's host layout. The first bitmap
 * goes to imageView1 and the second to imageView2. A layout chosen by the bean's layoutRes is
 * inflated, bound with the bean and added to adLayout, and a DelayedAdTask carrying the callback
 * and ad is posted to the host layout. An exception thrown during the wait or the display steps is
 * logged rather than passed to the caller.
 */
package ad.feed

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ad.flow.RenderCallback
import app.ad.flow.AdFlow
import app.ad.flow.AdFlowProvider
import app.ad.log.AdLog
import app.ad.log.AdViewUtils
import app.ad.log.LoggerHolder
import app.ad.view.FeedViewBuilder
import com.hncj.android.ad.repository.model.FeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

/**
 * container supplies both the activity used for loading and inflating and the host ViewGroup that
 * receives adView; the image views and adLayout are expected to sit inside adView.
 */
class FeedAdRenderer(
    private val container: FeedAdContainer,
    private val adView: View,
    private val imageView1: ImageView,
    private val feed: FeedBean,
    private val imageView2: ImageView,
    private val adLayout: FrameLayout,
    private val callback: RenderCallback,
    private val ad: FeedAdItem
) {

    /**
     * Suspends until both image results arrive, so no view is touched before then.
     */
    public suspend fun render(scope: CoroutineScope) {
        // Both images are downloaded in parallel on the IO dispatcher.
        val async1: Deferred<Bitmap?> = com.bumptech.glide.e.e(
            scope,
            Dispatchers.IO,
            { AdFlowProvider.get().loadBitmap(container.activity, feed.topUrl) },
            2
        )
        val deferred2: Deferred<Bitmap?> = com.bumptech.glide.e.e(
            scope,
            Dispatchers.IO,
            { AdFlowProvider.get().loadBitmap(container.activity, feed.url) },
            2
        )
        try {
            AdLog.log("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
            // The array order fixes the result order: index 0 holds the topUrl bitmap and index 1
            // holds the url bitmap.
            val dArray: Array<Deferred<Bitmap?>> = arrayOf(async1, deferred2)
            val list: List<Bitmap?> = com.bumptech.glide.d.awaitAll(*dArray)
            AdLog.log(
                "CJAdSdk.AdLoad.Feed",
                "download images from FeedAdBean completed ."
            )
            val feedAdContainer: FeedAdContainer = this.container
            val activity: Activity = feedAdContainer.activity
            val frameLayout: ViewGroup = feedAdContainer.container
            // The host is made visible and emptied, and adView is detached from any earlier parent
            // before being added, because Android throws when a view that already has a parent is
            // added.
            frameLayout.setVisibility(View.VISIBLE)
            frameLayout.removeAllViews()
            AdViewUtils.removeFromParent(this.adView)
            frameLayout.addView(this.adView)
            val adFlow: AdFlow = AdFlowProvider.get()
            // getOrNull returns null when the list is shorter, so showImage gets a null bitmap
            // instead of an index exception.
            val f: Bitmap? = list.getOrNull(0)
            val str: String? = this.feed.topUrl
            // The gif flag is case-sensitive: "a.gif" passes true, while "a.GIF" or a null topUrl
            // passes false.
            adFlow.showImage(
                f,
                this.imageView1,
                (str != null) && str.endsWith(".gif", false)
            )
            val adFlow2: AdFlow = AdFlowProvider.get()
            val f2: Bitmap? = list.getOrNull(1)
            val str4: String? = this.feed.url
            adFlow2.showImage(
                f2,
                this.imageView2,
                (str4 != null) && str4.endsWith(".gif", false)
            )
            // The feed data decides which template is inflated, and it is bound with the same bean
            // before it is attached to adLayout.
            val i: Int = this.feed.layoutRes
            val feedViewBuilder: FeedViewBuilder = FeedViewBuilder()
            val inflate: View = feedViewBuilder.inflate(LayoutInflater.from(activity), i)
            feedViewBuilder.bind(activity, this.feed)
            this.adLayout.addView(inflate)
            // The task runs 350 ms after the views are attached, through the host layout's message
            // queue.
            frameLayout.postDelayed(DelayedAdTask(14, this.callback, this.ad, this.container), 350)
        } catch (e: Exception) {
            // Errors are only logged under the feed tag, and callback is not invoked on this path.
            val logger = LoggerHolder.logger
            logger.tag("CJAdSdk.AdLoad.Feed")
            logger.error(e)
        }
    }
}
