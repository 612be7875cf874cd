/*
 * Resets one tab's tab-switch insert-ad flag by setting adStates[position] to false on the view
 * model read from tabSwitchAdViewModelLazy.
 */
package app.consent

import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

// 重置指定标签页的插屏广告状态
class ResetTabAdAction(private val activity: MainActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        (activity.tabSwitchAdViewModelLazy.value as TabSwitchInsertAdViewModel).adStates[position] = false
    }
}
