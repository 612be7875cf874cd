/*
 * Closes the fragment's packing dialog, then opens the transfer code screen in mode 0 through the
 * fragment's context. The dialog is closed first, and requireContext throws if the fragment is no
 * longer attached.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity

/** After the clone's files are packed (kind 1): closes the packing dialog and opens the sender's QR code in clone mode 0. */
class SelectAllFragmentCallback(private val fragment: SelectAllFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        TransferCodeActivity.start(0, fragment.requireContext())
    }
}
