/*
 * Binds an audio file row and its checkbox. BaseFileItemAdapter calls bindCheckbox alone when only
 * the choice has changed.
 */
package com.zalvenor.kreplacement.ui.files

import app.ui.click.ViewActionHandler
import com.zalvenor.kreplacement.databinding.ItemAudioBinding
import common.ClickBinder
import formats.TimeFormats
import icons.FileIconResolver
import items.FileListItem
import items.ListItem
import items.ListItemCallback
import items.ListItemCheckListener
import units.SizeFormatter
import java.util.Date

/** Row for a music file: type icon, name, date, size and a selection checkbox. */
class AudioViewHolder(val binding: ItemAudioBinding) : BaseFileItemAdapter.BaseFileItemViewHolder(binding.root) {
    override fun bind(item: ListItem?, isSelected: Boolean, adapterCallback: ListItemCallback) {
        // Header rows and any other non-file rows leave the views as they were.
        val file = (item as? FileListItem)?.fileItem ?: return
        binding.cover.setImageResource(FileIconResolver.iconFor(file))
        binding.textName.text = file.name
        // Date takes milliseconds, so modifiedTime is read as seconds: a value of 1,000 becomes
        // 1,000,000 ms.
        binding.textTime.text = TimeFormats.DATE_FORMAT.value.format(Date(file.modifiedTime * 1000))
        binding.textSize.text = SizeFormatter.formatSize(file.size)
        ClickBinder.bindClick(binding.root, ViewActionHandler(this, 15))
        bindCheckbox(item, isSelected, adapterCallback)
    }

    override fun bindCheckbox(item: ListItem, isSelected: Boolean, adapterCallback: ListItemCallback) {
        // The listener is cleared before isChecked is set, so the bound state is not reported back
        // through ListItemCheckListener.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = isSelected
        binding.checkbox.setOnCheckedChangeListener(ListItemCheckListener(4, adapterCallback, item))
    }
}
