package androidx.camera.core.impl

import android.app.Dialog

/** The app's delayed task that closes a dialog (kind 15). */
class c(private val dialog: Dialog, private val kind: Int) : Runnable {
    override fun run() = dialog.dismiss()
}
