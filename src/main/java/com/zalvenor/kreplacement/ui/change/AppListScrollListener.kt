/*
 * Listens for scroll state changes on a RecyclerView and acts only once scrolling has stopped and
 * the list uses a LinearLayoutManager, reading the first visible item position at that point.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppListScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The safe cast yields null for any other kind of layout manager, so such lists are
            // skipped entirely.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.findFirstVisibleItemPosition()
                // 未关联 Fragment，无法处理该位置
                throw NullPointerException()
            }
        }
    }
}
