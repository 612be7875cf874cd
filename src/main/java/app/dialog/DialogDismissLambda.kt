/*
 * Dismisses the ToastDialog when invoked, and every kind dismisses the same dialog.
 */
package app.dialog

class DialogDismissLambda(
    val dialog: app.dialog.ToastDialog,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        val d = dialog
        if (kind == 0) {
            d.dismiss()
        } else {
            d.dismiss()
        }
    }
}
