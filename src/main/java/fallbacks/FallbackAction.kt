/*
 * Each run passes the same fixed Chinese text to the fragment's y0 and does nothing else.
 */
package fallbacks

import androidx.fragment.app.Fragment
import com.bumptech.glide.y0

/** Runs when no app on the phone opens a received file (kind 9): the fragment says so. */
class FallbackAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.y0("没有可以打开此文件的应用")
    }
}
