/*
 * Deferred permission click: mode 0 calls BaseFragment.performPermissionClick and any other mode
 * calls performPermissionClick2, forwarding the view, id, op, fragment and callback captured at
 * construction.
 */
package app.consent

import android.view.View
import com.zalvenor.kreplacement.ui.main.BaseFragment

// 按 mode 执行两种权限点击操作之一
class OperationBranchAction(private val view: View, private val id: Long, private val op: () -> Unit, private val fragment: BaseFragment<*>, private val cb: (View) -> Unit, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> BaseFragment.performPermissionClick(view, id, op, fragment, cb)
            else -> BaseFragment.performPermissionClick2(view, id, op, fragment, cb)
        }
    }
}
