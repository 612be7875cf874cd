/*
 * getItemOffsets reads the gap that setDivider stores, converted from dp when asked; the gap
 * starts at 0, so nothing is spaced until a divider is set.
 */
package com.zalvenor.kreplacement.extensions

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of the divider size after each item of a vertical list but the last. */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var size = 0

    /** The gap in pixels, or in dp when dp is true. */
    @JvmOverloads
    fun setDivider(width: Int, dp: Boolean = false) {
        // Truncates: 3 dp at density 1.5 is 4.5, stored as 4.
        size = if (dp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics).toInt() else width
    }

    fun setDividerSize(width: Int) = setDivider(width)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items last is 2, so only positions 0 and 1 get the gap; position -1 or a missing
        // adapter gets none.
        outRect.set(0, 0, 0, if (position in 0 until last) size else 0)
    }
}
