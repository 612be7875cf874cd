/*
 * Loads ad images through Coil's image loader for the activity, and shows them in an ImageView,
 * hiding the view when there is no image.
 */
package app.ad.flow

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** The ad library's images: loading one (no URL, no image) and showing it (none: the view is hidden). */
object AdFlow {
    suspend fun loadBitmap(activity: Activity, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        // Hardware bitmaps are turned off so the result is a software Bitmap; a result that is not
        // a BitmapDrawable gives null.
        val request = ImageRequest.Builder(activity).data(url).allowHardware(false).build()
        return (activity.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
    }

    /** A GIF shows as its first frame. */
    fun showImage(bitmap: Bitmap?, view: ImageView, isGif: Boolean) {
        view.setImageBitmap(bitmap)
        // GONE rather than INVISIBLE, so a missing image takes up no space in the layout.
        view.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    }
}

/**
 * Gives Java callers the AdFlow object through a static get().
 */
object AdFlowProvider {
    @JvmStatic
    fun get() = AdFlow
}
