/*
 * Forces an exact height of width divided by aspectRatio, whatever height the parent offered. A
 * 300-pixel width with aspectRatio 1.5 gives a 200-pixel height.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/** A cell whose height follows its width (width / aspectRatio; square by default), for the image grid. */
class QMUIAspectConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {
    @JvmField
    var aspectRatio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // toInt drops the fraction, so a width of 100 at ratio 3 gives a height of 33.
        val height = (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
