/*
 * Fragment shorthands that pass the fragment to f's dp conversion and to its short toast.
 */
package com.bumptech.glide

import androidx.fragment.app.Fragment

fun Fragment.B(dp: Int): Int = f.B(this, dp)

fun Fragment.y0(message: String) = f.y0(this, message, null, 14)
