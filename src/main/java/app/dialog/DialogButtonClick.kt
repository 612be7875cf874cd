/*
 * Any kind other than 0 runs the callback, if one is set, before closing, so the callback runs
 * while the dialog is still showing.
 */
package app.dialog

import android.view.View
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog

/**
 * Buttons of CustomerQRCodeDialog: 0 closes it; any other runs the dialog's callback, then closes
 * it.
 */
class DialogButtonClick(private val dialog: CustomerQRCodeDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind != 0) dialog.callback?.invoke()
        dialog.dismiss()
    }
}
