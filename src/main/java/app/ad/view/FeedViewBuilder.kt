/*
 * Delegates to one NativeAdViewHolder kept per builder, so inflate and bind called on the same
 * builder reach the same holder.
 */
package app.ad.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.animation.value.NativeAdViewHolder
import com.hncj.android.ad.repository.model.FeedBean

/** Builds the view of the ad library's own feed ad: its layout, bound by NativeAdViewHolder. */
class FeedViewBuilder {
    private val holder = NativeAdViewHolder()

    fun inflate(inflater: LayoutInflater, layoutRes: Int): View = holder.inflateView(inflater, layoutRes)

    fun bind(activity: Activity, bean: FeedBean) = holder.bindData(activity, bean)
}
