/*
 * A stop-screen click handler that resets the holder, starts MainActivity and finishes the current
 * activity; both index branches run the same three steps.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment

class TransferStopClickAction(
    val fragment: TransferStopFragment,
    val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                fragment.holderLazy.value.reset()
                // The new activity is started before finish is called, and requireActivity throws
                // IllegalStateException when the fragment is detached.
                fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.holderLazy.value.reset()
                fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                fragment.requireActivity().finish()
            }
        }
    }
}
