/*
 * Does nothing when invoked; it only fills the cancel slot with a callable.
 */
package app.dialog

/** The cancel action of MessageConfirmDialog: closing the dialog is all it takes. */
object DefaultCancelAction : () -> Unit {
    override fun invoke() {}
}
