/*
 * Listeners for a dialog with a text input. The click listener closes the dialog and, for submit,
 * then runs the callback. The layout listener lifts the content by the height the keyboard covers.
 */
package app.suggestion

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import kotlin.math.max

/**
 * The buttons of the feed ad's "other suggestion" dialog: close (dialog, view, callback) only closes
 * it; submit (dialog, callback, view) closes it and runs the callback, which drops the ad.
 */
class SuggestionClickListener private constructor(
    private val dialog: Dialog,
    private val callback: () -> Unit,
    private val submit: Boolean,
) : View.OnClickListener {
    /**
     * The two public constructors differ only in argument order; that order alone sets submit to
     * false or true, and the view argument is not stored.
     */
    constructor(dialog: Dialog, view: View, callback: () -> Unit) : this(dialog, callback, false)
    constructor(dialog: Dialog, callback: () -> Unit, view: View) : this(dialog, callback, true)

    override fun onClick(v: View) {
        dialog.dismiss()
        if (submit) callback()
    }
}

/** Keeps the dialog's content, down to its tip, above the soft keyboard. */
class SuggestionLayoutListener(private val tip: TextView, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        // Example: a root height of 2000 and a visible bottom of 1200 give a translationY of -800.
        // With the keyboard hidden, a bottom of 2000 gives 0, and max keeps the offset from
        // turning positive.
        view.translationY = -max(0, view.rootView.height - frame.bottom).toFloat()
    }
}
