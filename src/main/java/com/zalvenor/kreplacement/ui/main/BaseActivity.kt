/*
 * Common base of the activities. It keeps the constructor flag and one LoadingDialog per screen,
 * which showLoading shows.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.appcompat.app.AppCompatActivity
import app.dialog.LoadingDialog

/**
 * Base of the app's activities. The flag is what each subclass passes (true for the video
 * preview, false for the others); the code gives no reader of it, so it is only kept.
 */
open class BaseActivity(val flag: Boolean) : AppCompatActivity() {

    /** The loading dialog of this screen. */
    val dialog: LoadingDialog by lazy { LoadingDialog(this) }

    /** Shows that work is running; screens with their own loading state override it. */
    open fun showLoading() {
        // The first call builds the dialog through the lazy delegate; later calls reuse the same
        // one.
        dialog.show("", true)
    }
}
