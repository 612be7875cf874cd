/*
 * On click, hands the node and the holder's current position to the callback's onAction.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import change.AdapterCallback as ExpendCallback
import nodes.ExpandedFileNode

class ExpendSelectClick(
    val callback: ExpendCallback,
    val data: ExpandedFileNode,
    val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.onAction(data, holder.position)
    }
}
