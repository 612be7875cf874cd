/*
 * Span size lookup that a GridLayoutManager consults for each adapter position to learn how many
 * spans the item covers.
 */
package com.zalvenor.kreplacement.ui.transfer

import androidx.recyclerview.widget.GridLayoutManager

class TransferAppSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        throw NullPointerException()
    }

}
