/*
 * Turns the grouped file map into rows through TransferRepository.rowsOf and picks a holder by the
 * kind of each row. Selection handling comes from BaseFileItemAdapter. Any row that is not a file
 * is treated as a title, and a file that is neither image, video nor audio gets the plain file
 * row.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.databinding.ItemAudioBinding
import com.zalvenor.kreplacement.databinding.ItemFileBinding
import com.zalvenor.kreplacement.databinding.ItemImageBinding
import com.zalvenor.kreplacement.databinding.ItemTitleBinding
import com.zalvenor.kreplacement.databinding.ItemVideoBinding
import items.FileListItem
import items.ListItemCallback
import repository.TransferRepository

/** The pickers' file list: 10 section title, 11 image and 12 video cells, 13 audio and 14 file rows. */
class FileItemAdapter(callback: ListItemCallback) : BaseFileItemAdapter(callback) {

    /** Shows the files by section, each section under its title. */
    fun setGroupListFiles(groups: Map<String, List<FileItem>>?) = submitList(TransferRepository.rowsOf(groups.orEmpty()))

    override fun getItemViewType(position: Int): Int {
        // Every row that is not a FileListItem gets type 10, and with it a TitleViewHolder.
        val file = (getItem(position) as? FileListItem)?.fileItem ?: return 10
        return when {
            // The image test runs first, so a file that passes more than one test is shown as an
            // image.
            file.isImage() -> 11
            file.isVideo() -> 12
            // A null mimeType fails this test and the file ends up as a file row. For example,
            // audio/mpeg gives 13 and application/pdf gives 14.
            file.mimeType?.startsWith("audio/") == true -> 13
            else -> 14
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFileItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall to the file row, as in the else branch of getItemViewType.
        return when (viewType) {
            10 -> TitleViewHolder(ItemTitleBinding.inflate(inflater, parent, false))
            11 -> ImageViewHolder(ItemImageBinding.inflate(inflater, parent, false))
            12 -> VideoViewHolder(ItemVideoBinding.inflate(inflater, parent, false))
            13 -> AudioViewHolder(ItemAudioBinding.inflate(inflater, parent, false))
            else -> FileViewHolder(ItemFileBinding.inflate(inflater, parent, false))
        }
    }
}
