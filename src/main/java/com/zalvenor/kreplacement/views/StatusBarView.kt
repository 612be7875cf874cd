/*
 * Measures to the full size of the width spec and to the status bar height from ClickBinder. That
 * height is 0 when the platform has no such dimension, which leaves the bar with no height.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import common.ClickBinder

/** A bar as tall as the system status bar, so the content below starts under it. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ClickBinder.getStatusBarHeight(context))
    }
}
