/*
 * Waits for a RecyclerView to stop scrolling and, if its layout manager is linear, reads the first
 * visible row position.
 */
package com.zalvenor.kreplacement.ui.transfer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContactsScrollListener : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE){
            return
        }
        // When no layout manager is attached, the method returns early and does nothing.
        val layoutManager = recyclerView.layoutManager?:return
        if (layoutManager is LinearLayoutManager){
            layoutManager.findFirstVisibleItemPosition()
        }
    }
}
