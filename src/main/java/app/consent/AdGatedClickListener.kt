/*
 * Click listener that either runs a permission click directly or, when showAd is set, first calls
 * AdManager.showAd with an action that performs that same click. Mode 0 leads to
 * performPermissionClick2 and any other mode to performPermissionClick, on both paths.
 */
package app.consent

import android.view.View
import android.widget.ImageView
import app.ad.flow.AdManager
import app.ui.click.ViewActionHandler
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.main.BaseFragment

// 权限点击监听：需要时先展示广告，广告结束后再执行对应的点击操作
class AdGatedClickListener(
    private val showAd: Boolean,
    private val fragment: BaseFragment<*>,
    private val view: ImageView,
    private val id: Long,
    private val op: () -> Unit,
    private val cb: (View) -> Unit,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> if (showAd) {
                // Branch mode 1 maps to performPermissionClick2, matching the direct call. The
                // same action goes to showAd in two wrappers, and the cast throws if the host
                // activity is not a BaseActivity.
                val h = OperationBranchAction(view, id, op, fragment, cb, 1)
                AdManager.showAd(2, fragment.requireActivity() as BaseActivity, KindedAction(h, 0), ViewActionHandler(h, 21))
            } else BaseFragment.performPermissionClick2(view, id, op, fragment, cb)
            else -> if (showAd) {
                // Branch mode 0 maps to performPermissionClick, matching the direct call in this
                // branch.
                val h = OperationBranchAction(view, id, op, fragment, cb, 0)
                AdManager.showAd(2, fragment.requireActivity() as BaseActivity, KindedAction(h, 0), ViewActionHandler(h, 21))
            } else BaseFragment.performPermissionClick(view, id, op, fragment, cb)
        }
    }
}
