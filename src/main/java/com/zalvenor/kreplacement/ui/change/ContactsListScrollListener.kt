/*
 * Reacts only when a RecyclerView laid out by a LinearLayoutManager comes to rest, reading the
 * first visible item position at that moment; lists with other layout managers are ignored.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContactsListScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A safe cast: with any other layout manager the result is null and the method does
            // nothing.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.findFirstVisibleItemPosition()
                // 未关联 Fragment，无法处理该位置
                throw NullPointerException()
            }
        }
    }
}
