/*
 * Reads the launching intent on each call. A missing "images" extra gives an empty list, a missing
 * "position" gives DEFAULT_POSITION, and callers cast the Any? result.
 */
package preview

import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity

/** The image preview's extras: kind 0 the "images" list, any other kind the start "position". */
class PreviewValueProvider(private val activity: ImagePreviewActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringArrayListExtra("images").orEmpty()
        else -> activity.intent.getIntExtra("position", ImagePreviewActivity.DEFAULT_POSITION)
    }
}
