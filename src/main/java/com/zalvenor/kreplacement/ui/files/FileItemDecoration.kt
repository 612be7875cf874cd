/*
 * Adds equal spacing on all four sides of the grid cells, asking the adapter for each view's type.
 */
package com.zalvenor.kreplacement.ui.files

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A small gap around the image and video cells of the grid; rows get none. */
class FileItemDecoration(context: Context, private val adapter: FileItemAdapter) : RecyclerView.ItemDecoration() {
    /**
     * 2 dp converted to pixels and truncated: at density 2.75 this gives 5 px.
     */
    private val gap = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offset. Types 11 and 12 are the image and video
        // cells.
        if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) in 11..12) outRect.set(gap, gap, gap, gap)
    }
}
