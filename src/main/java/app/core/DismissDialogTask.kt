/*
 * Closes the given dialog whenever it is run, for example as a posted task.
 */
package app.core

import android.app.Dialog

/** The app's delayed task that closes a dialog (kind 15). */
class DismissDialogTask(private val dialog: Dialog, private val kind: Int) : Runnable {
    override fun run() = dialog.dismiss()
}
