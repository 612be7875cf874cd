/*
 * A click handler for the receive screen: kind 0 forwards the click to the binding's cancel
 * button, and any other kind shows the fragment's message dialog.
 */
package app.transfer2

import android.view.View
import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

class ReceiveClickListener(
    val fragment: TransferReceiveFragment,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // The !! throws NullPointerException when the fragment's binding is null.
            0 -> (fragment.binding!! as FragmentTransferReceiveBinding).btnCancel.performClick()
            else -> fragment.messageDialog.show()
        }
    }
}
