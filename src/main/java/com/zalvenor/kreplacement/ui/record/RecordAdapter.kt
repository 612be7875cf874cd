package com.zalvenor.kreplacement.ui.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.SelectionListener
import coil.load
import com.csszx.swapout.R
import com.hncj.android.repository.db.entity.RecordEntity
import com.zalvenor.kreplacement.databinding.ItemFileBinding
import common.ClickBinder
import formats.TimeFormats
import recordlist.RecordFragmentRef
import units.SizeFormatter
import java.io.File

/**
 * Rows of transfer records: a cover (images and videos show the file), name, size and time. In
 * edit mode a tap toggles the row's check box, which adds the record to the page's choice;
 * otherwise it opens the file.
 */
class RecordAdapter(private val ref: RecordFragmentRef) : ListAdapter<RecordEntity, RecordAdapter.RecordItemViewHolder>(Diff) {
    private var editing = false
    private var chosen: Set<RecordEntity> = emptySet()

    class RecordItemViewHolder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    fun setEditState(editing: Boolean, chosen: Set<RecordEntity>) {
        this.editing = editing
        this.chosen = chosen
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecordItemViewHolder(ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecordItemViewHolder, position: Int) {
        val record = getItem(position)
        val data = record.data
        val file = File(data.path)
        with(holder.binding) {
            if (data.type == 1 || data.type == 2) cover.load(file) { placeholder(R.drawable.bg_placeholder) }
            else cover.setImageResource(R.drawable.bg_placeholder)
            tvName.text = data.name
            tvSize.text = SizeFormatter.formatSize(file.length())
            tvDate.text = TimeFormats.DATE_FORMAT.value.format(record.time)
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = record in chosen
            ClickBinder.setVisible(checkBox, editing)
            checkBox.setOnCheckedChangeListener(SelectionListener(3, ref, record))
            ClickBinder.onClick(root, if (editing) RecordItemToggleClick(holder) else RecordEntityClickAction(ref, record))
        }
    }

    private object Diff : DiffUtil.ItemCallback<RecordEntity>() {
        override fun areItemsTheSame(oldItem: RecordEntity, newItem: RecordEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RecordEntity, newItem: RecordEntity) = oldItem.time == newItem.time
    }
}
