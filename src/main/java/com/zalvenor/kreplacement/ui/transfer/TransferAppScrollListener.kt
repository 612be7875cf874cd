/*
 * Scroll listener that acts only when a RecyclerView's scrolling comes to rest and its layout
 * manager is a LinearLayoutManager; with any other layout manager, or none, the idle state has no
 * effect.
 */
package com.zalvenor.kreplacement.ui.transfer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TransferAppScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                layoutManager.findFirstVisibleItemPosition()
                val companion = TransferAppFragment.Companion
                throw NullPointerException()
            }
        }
    }

}
