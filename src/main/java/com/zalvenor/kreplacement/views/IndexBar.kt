/*
 * Draws the letters in equal rows and maps a touch's height to a row. The listener hears the bar
 * turn active on each down or move and inactive on release, and it hears each letter touched.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.csszx.swapout.R
import indexbar.IndexBarListener

/** A column of letters beside a list: touching a letter tells the listener, which jumps to it. */
class IndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var listener: IndexBarListener? = null
    private var letters: List<String> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.contentColor)
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setLetters(list: List<String>) {
        letters = list
        invalidate()
    }

    fun setData(list: List<String>) = setLetters(list)

    /**
     * The row count is held at 1 or more, so an empty list divides by one instead of zero.
     */
    private fun rowHeight() = height.toFloat() / letters.size.coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        val h = rowHeight()
        letters.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, h * i + (h + paint.textSize) / 2, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onSidebarActive(false)
            else -> {
                // Down and move land here. A touch past either end is clamped, so with 27 rows of
                // 10 pixels a touch at 275 picks row 26, the "#".
                val i = (event.y / rowHeight()).toInt().coerceIn(0, letters.size - 1)
                listener?.onSidebarActive(true)
                // y is the view's top in its parent, so the listener gets the touch height in the
                // parent's coordinates.
                listener?.onLetterSelected(y + event.y, letters[i])
            }
        }
        return true
    }
}
