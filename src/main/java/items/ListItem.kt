/*
 * File lists hold HeaderListItem and FileListItem rows behind the marker interface ListItem and
 * report to their screen through ListItemCallback. The action, click and load-more methods do
 * nothing by default, so a screen overrides only what it uses.
 */
package items

import android.widget.CompoundButton
import com.hncj.android.filemanager.model.FileItem

/** A row of the file lists: a section title (HeaderListItem) or a file. */
interface ListItem

data class FileListItem(@JvmField val fileItem: FileItem) : ListItem

/** What a file list tells its screen: a row checked, a title's action, a tap. */
interface ListItemCallback {
    fun onItemChecked(item: ListItem?, checked: Boolean)

    /** A section title's box: action 1 selects its files, 0 unselects them. */
    fun onItemAction(data: ListItem, action: Int) {}

    fun onItemClick(data: ListItem, position: Int) {}

    fun onLoadMore() {}
}

/** The checkbox of a file row (kind 1 file, 2 image, 3 video, 4 audio): tells the screen. */
class ListItemCheckListener(
    private val kind: Int,
    private val callback: ListItemCallback,
    private val item: ListItem,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Forwards every change with the row the listener was built for, including changes made when
     * code sets the box.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = callback.onItemChecked(item, checked)
}
