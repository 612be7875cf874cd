/*
 * In mode 0 a click is forwarded to the cancel button so that button's own listener runs; any
 * other mode shows the fragment's message dialog.
 */
package app.transfer2

import android.view.View
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment

class SendViewClickHandler(private val fragment: TransferSendFragment, private val mode: Int) :

    (View) -> Unit {

    override fun invoke(view: View) {

        if(mode == 0) {

            (fragment.viewBinding!! as FragmentTransferSendBinding).btnCancel.performClick()

        } else fragment.messageDialog.show()
    }
}
