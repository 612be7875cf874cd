/*
 * Replaces the height spec with an exact height equal to the width spec's size. The parent's
 * height limit is ignored and the rounded image stays square.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/** A rounded image whose height follows its width (square), for the QR code. */
class QMUIAspectRatioRadiusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIRadiusImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY))
    }
}
