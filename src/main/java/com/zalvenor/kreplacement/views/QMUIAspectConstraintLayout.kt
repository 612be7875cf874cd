package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/** A cell whose height follows its width (square), for the image grid. */
class QMUIAspectConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY))
    }
}
