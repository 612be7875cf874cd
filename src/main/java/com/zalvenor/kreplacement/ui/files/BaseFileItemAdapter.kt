/*
 * A base for lists of section titles and file rows, whose chosen state lives in one set outside
 * the items. setSelected replaces that set and notifies every row with a payload. The payload form
 * of onBindViewHolder then refreshes only checkboxes and title states instead of rebinding whole
 * rows. A title's state comes from the file rows that follow it. Subclasses supply the view types
 * and holders, and each holder overrides either bind/bindCheckbox or bindItem/bindSelection.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.csszx.swapout.R
import com.hncj.android.filemanager.model.FileItem
import items.FileListItem
import items.HeaderListItem
import items.ListItem
import items.ListItemCallback

/**
 * A list of section titles and files that shows which files are chosen. The screen sets the chosen
 * files (setSelected); a title's box shows whether none (-1), some (0) or all (1) of its section is.
 */
abstract class BaseFileItemAdapter(protected val callback: ListItemCallback) :
    ListAdapter<ListItem, BaseFileItemAdapter.BaseFileItemViewHolder>(DIFF) {

    private var selected: Set<Any> = emptySet()

    fun setSelected(items: Set<Any>) {
        selected = items
        // If RecyclerView delivers the change without the payload, the full bind still reads the
        // same set, so either way the boxes match it.
        notifyItemRangeChanged(0, itemCount, PAYLOAD)
    }

    fun isSelected(file: FileItem) = file in selected

    /** The state of the title at position: -1 none, 0 some, 1 all of its files chosen. */
    fun titleState(position: Int): Int {
        // Walks forward to the first row that is not a file, so a title covers only its own
        // section.
        val files = currentList.drop(position + 1).takeWhile { it is FileListItem }.map { (it as FileListItem).fileItem }
        val n = files.count(::isSelected)
        // For example, 3 files with 0 chosen give -1, with 2 chosen give 0, and with 3 chosen give
        // 1. A title with no files has n == 0 and gives -1.
        return if (n == 0) -1 else if (n == files.size) 1 else 0
    }

    override fun onBindViewHolder(holder: BaseFileItemViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TitleViewHolder) {
            // If the item is not a HeaderListItem, the title text is set to null. A layout without
            // text_title skips the line.
            holder.itemView.findViewById<android.widget.TextView>(R.id.text_title)?.text = (item as? HeaderListItem)?.title
            holder.updateCheckState(titleState(position), callback, item)
        } else holder.bind(item, item is FileListItem && isSelected(item.fileItem), callback)
    }

    override fun onBindViewHolder(holder: BaseFileItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        when {
            // Payloads that do not carry PAYLOAD, including an empty list, fall back to the full
            // bind.
            PAYLOAD !in payloads -> onBindViewHolder(holder, position)
            holder is TitleViewHolder -> holder.updateCheckState(titleState(position), callback, item)
            else -> holder.bindCheckbox(item, item is FileListItem && isSelected(item.fileItem), callback)
        }
    }

    /** A row of the list; the Java rows bind with bind/bindCheckbox, the title with bindItem/bindSelection. */
    abstract class BaseFileItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These defaults forward to bindItem and bindSelection, so a holder overrides one pair. A
         * holder that overrides neither binds nothing.
         */
        open fun bind(item: ListItem?, isSelected: Boolean, adapterCallback: ListItemCallback) =
            bindItem(item, isSelected, adapterCallback)

        open fun bindCheckbox(item: ListItem, isSelected: Boolean, adapterCallback: ListItemCallback) =
            bindSelection(item, isSelected, adapterCallback)

        open fun bindItem(item: ListItem?, selected: Boolean, adapterCallback: ListItemCallback) {}

        open fun bindSelection(item: ListItem, selected: Boolean, adapterCallback: ListItemCallback) {}
    }

    companion object {
        private const val PAYLOAD = 101

        /** Type icons by the kind of the MIME type ("" for any other file). */
        @JvmField
        val ICON_MAP: Map<String, Int> = mapOf(
            "image" to R.drawable.icon_save3, "video" to R.drawable.icon_save2, "audio" to R.drawable.icon_save4,
            "apk" to R.drawable.icon_save1, "text" to R.drawable.icon_save6, "application" to R.drawable.icon_save6,
            "" to R.drawable.icon_save7,
        )

        /**
         * The same map instance under a second name.
         */
        @JvmField
        val typeIcons: Map<String, Int> = ICON_MAP

        /** The send progress of the files shown, copied in by the image list. */
        @JvmField
        val itemCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()

        private val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            // Both checks use equality, so equal rows are not rebound by the diff. This is why
            // choice changes go through setSelected rather than through new rows.
            override fun areItemsTheSame(a: ListItem, b: ListItem) = a == b
            override fun areContentsTheSame(a: ListItem, b: ListItem) = a == b
        }
    }
}
