/*
 * Closes the dialog first, then runs the confirm action for kind 0 or the cancel action otherwise.
 * A null action leaves only the close.
 */
package app.dialog

import android.view.View
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog

/**
 * Buttons of MessageConfirmDialog: 0 confirm, any other cancel. Each closes the dialog, then runs
 * the dialog's action for that button.
 */
class MessageButtonClick(private val dialog: MessageConfirmDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (kind == 0) dialog.callback?.invoke() else dialog.cancelListener?.invoke()
    }
}
