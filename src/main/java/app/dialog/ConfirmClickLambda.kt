/*
 * Forwards a button click to the ConsentDialogAction. Kind 0 passes false and any other kind
 * passes true, each together with a DialogDismissLambda for the same dialog.
 */
package app.dialog

import android.view.View
import app.consent.ConsentDialogAction

class ConfirmClickLambda(
    val callback: ConsentDialogAction,
    val dialog: app.dialog.ToastDialog,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(v: View) {
        if (kind == 0) {
            callback.invoke(false, DialogDismissLambda(dialog, 0))
        } else {
            callback.invoke(true, DialogDismissLambda(dialog, 1))
        }
    }
}
