/*
 * Passes the clicked node and the holder's position, as read at click time, to the callback's
 * onAction.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import change.AdapterCallback as ExpendCallback
import nodes.ExpandedFileNode

class ExpendRemoveClick(
    val callback: ExpendCallback,
    val data: ExpandedFileNode,
    val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.onAction(data, holder.position)
    }
}
