/*
 * On dismiss, runs the action only if it is a function with no arguments; null or any other value
 * does nothing.
 */
package app.core

import android.content.DialogInterface

/** Runs the action, if any, when the dialog closes. */
class DismissCallback(private val action: Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (action as? () -> Any?)?.invoke()
    }
}
