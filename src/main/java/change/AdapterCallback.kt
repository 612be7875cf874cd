/*
 * Toggles a folder row's expansion in the view model, then redraws that row.
 */
package change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import nodes.ExpandedFileNode

/** The media screen behind its folder list: a tap on a folder's name, count or arrow opens or closes it. */
class AdapterCallback(@JvmField val fragment: ChangeMediaFragment) {
    fun onAction(node: ExpandedFileNode, position: Int) {
        fragment.expendViewModel.toggleExpanded(node)
        // The toggle must come first so the rebind sees the new state. Payload 102 sends the
        // adapter down its partial-bind path instead of a full rebind.
        fragment.adapter.notifyItemChanged(position, 102)
    }
}
