/*
 * Click handler whose behaviour depends on kind: kind 3 opens a light activity, and every other
 * kind sets requested on the fragment's view model.
 */
package app.change

import android.content.Context
import android.content.Intent
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.FlashLightActivity
import com.zalvenor.kreplacement.ui.change.ScreenLightActivity

class ChangeFragmentClickAction(
    private val fragment: ChangeFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> ChangeFragment.viewModelOf(fragment).requested = true
            3 -> {
                val launcher = FlashLightActivity.launcher
                // requireContext throws if the fragment is not attached, so this must run while it
                // is.
                val context: Context = fragment.requireContext()
                // A launcher kind of 14 starts FlashLightActivity, and any other value starts
                // ScreenLightActivity.
                when (launcher.kind) {
                    14 -> context.startActivity(Intent(context, FlashLightActivity::class.java))
                    else -> context.startActivity(Intent(context, ScreenLightActivity::class.java))
                }
            }
            else -> ChangeFragment.viewModelOf(fragment).requested = true
        }
    }
}
