package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FileTransfer
import com.csszx.swapout.R
import entity.TransferCategory

/** The transfer lists: one row per type of item with its count (rows). */
class TransferAdapter : RecyclerView.Adapter<TransferAdapter.Holder>() {
    val rows = mutableListOf<TransferCategory>()
    val entries = mutableListOf<TransferCategory>()

    /** Counts per type, in the order of TYPES. */
    val typeCounts = mutableListOf<Int>()

    fun setData(items: List<FileTransfer>) {
        typeCounts.clear()
        TYPES.forEach { type -> typeCounts.add(items.count { it.type == type }) }
        loadTransferItems()
    }

    /** Rows from typeCounts: the types that have items. */
    fun loadTransferItems() = submitList(TYPES.indices.filter { typeCounts.getOrElse(it) { 0 } > 0 }
        .map { TransferCategory(NAMES[it], typeCounts[it], TYPES[it]) })

    fun submitList(list: List<TransferCategory>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = rows[position].name
        holder.count.text = "${rows[position].count}项"
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.type)!!
        val count: TextView = view.findViewById(R.id.count)!!
    }

    companion object {
        private val TYPES = listOf(0, 1, 2, 3, 8, 4)
        private val NAMES = listOf("应用程序", "图片", "视频", "音乐", "文档", "联系人")
    }
}
