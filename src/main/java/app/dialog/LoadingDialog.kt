/*
 * A borderless loading dialog whose message and cancelability are set again on each show.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.csszx.swapout.R

/**
 * A small dialog with a spinner and a line of text, shown while the screen waits for work.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {

    init {
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        // The transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the dialog with the text; a cancelable one also closes on back and outside taps. */
    fun show(text: String, cancelable: Boolean) {
        // If the layout lacks loading_text, the text is skipped without an error.
        findViewById<TextView>(R.id.loading_text)?.text = text
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        show()
    }
}
