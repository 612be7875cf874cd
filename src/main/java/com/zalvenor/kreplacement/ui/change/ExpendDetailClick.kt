/*
 * Forwards a click to the callback's onAction with the node and the holder's position, which is
 * read when the click happens.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import change.AdapterCallback as ExpendCallback
import nodes.ExpandedFileNode

class ExpendDetailClick(
    val callback: ExpendCallback,
    val data: ExpandedFileNode,
    val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.onAction(data, holder.position)
    }
}
