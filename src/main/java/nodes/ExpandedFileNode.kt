/*
 * The getters below alias the constructor fields under the names that other code reads.
 */
package nodes

import com.hncj.android.filemanager.model.FileItem

/**
 * A row of the folder lists of the clone pickers: a folder (isParent, with its files as children)
 * or one file. A folder shows its children while isExpanded.
 */
data class ExpandedFileNode(
    val id: String,
    val name: String,
    val count: Int = 0,
    val isParent: Boolean = false,
    val children: List<ExpandedFileNode> = emptyList(),
    @JvmField val fileItem: FileItem? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * collapsed.
     */
    var isExpanded = false

    val key get() = id
    val title get() = name
    val items get() = children
    val isHeader get() = isParent
    val item get() = fileItem
}
