/*
 * Predicate that matches non-header nodes whose item has the same path and name as the reference's
 * item; both kind branches run the same test.
 */
package app.change

import nodes.ExpandedFileNode

class SameFileFilter(
    private val reference: ExpandedFileNode,
    private val kind: Int,
) : (ExpandedFileNode) -> Boolean {

    override fun invoke(node: ExpandedFileNode): Boolean = when (kind) {
        // A header node returns false before item is read, so only non-header nodes and the
        // reference need a non-null item.
        0 -> !node.isHeader && node.item!!.path == reference.item!!.path && node.item!!.name == reference.item!!.name
        else -> !node.isHeader && node.item!!.path == reference.item!!.path && node.item!!.name == reference.item!!.name
    }
}
