/*
 * Shows a flat list of ExpandedFileNode rows, where parent rows head groups and child rows stand
 * for files, and tracks which of them are chosen. The chosen nodes live in selectedItems, which
 * the owning screen replaces. Each bind works out a parent's three-state box from that set: 1 when
 * the parent itself is in it (matched by key), 0 when only some of its children are (matched by
 * path and name), and -1 otherwise. A full bind goes through the two-argument onBindViewHolder.
 * Payload 101 redraws only the check state, and payload 102 redraws only a parent's arrow and
 * click handlers.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import change.AdapterCallback as ChangeAdapterCallback
import common.ClickBinder
import com.zalvenor.kreplacement.databinding.ItemAudioBinding
import com.zalvenor.kreplacement.databinding.ItemExpendParentBinding
import com.zalvenor.kreplacement.databinding.ItemImageBinding
import com.zalvenor.kreplacement.databinding.ItemVideoBinding
import com.csszx.swapout.R
import nodes.ExpandedFileNode
import kotlin.jvm.internal.Ref
import units.SizeFormatter.formatFileSize

/**
 * childViewType picks the holder for every non-parent row: 1 image, 2 video, 3 audio, 4 document,
 * and any other value image. Row identity and contents come from the companion diffCallback.
 */
class ChangeImageExpendAdapter(
    context: Context,
    private val adapterCallback: ChangeAdapterCallback,
    private val childViewType: Int
) : ListAdapter<ExpandedFileNode, RecyclerView.ViewHolder>(diffCallback){

    /**
     * Lookups into this set never use set equality. Parents are matched by key, and children by
     * fileItem path plus name, so a copy of a node with the same path and name counts as selected.
     */
    val selectedItems = mutableSetOf<ExpandedFileNode>()

    /**
     * 10 keeps parent rows apart from the child types 1 to 4 used in onCreateViewHolder.
     */
    private val parentViewType = 10

    //计算当前item下选中文件的总大小
    private fun calcSelectedSize(item: ExpandedFileNode): Long {
        // Counts a child only when some selected non-parent has the same path and name, and adds
        // its size, with a null size counted as 0. For example, selected children of 2 MB and 3 MB
        // in a group of three give 5 MB. The !! calls require every child and every selected
        // non-parent to carry a fileItem.
        return item.children.filter {
            selectedItems.any { selectedItem -> !selectedItem.isParent && selectedItem.fileItem!!.path == it.fileItem!!.path && selectedItem.fileItem!!.name == it.fileItem!!.name}
        }.fold(0L) { acc, it -> acc + (it.fileItem?.size ?: 0L) }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on isParent, so all children of all groups share childViewType.
        return if (currentList[position].isParent){
            parentViewType
        }else {
            childViewType
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the call goes to the superclass, which ends in the two-argument full
        // bind.
        if(payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            val item = getItem(position)
            payloads.forEach { payload ->
                val bindCallback = adapterCallback
                // 101: 刷新选中状态, 102: 刷新展开箭头和点击事件
                when(payload){
                    // Works out the same -1/0/1 state and selected size as the full bind, but
                    // leaves the arrow and click handlers alone.
                    101 -> {
                        if (item.isParent) {
                            val state = if (selectedItems.any { it.key == item.key }) {
                                1
                            } else if (calcHasSelect(item)) {
                                0
                            } else {
                                -1
                            }
                            val vh = holder as ExpendParentViewHolder
                            vh.bindParent(state, calcSelectedSize(item), bindCallback, item)
                        } else {
                            // A child counts as checked when a selected non-parent has the same
                            // path and name.
                            val state = selectedItems.any { !it.isParent && it.fileItem!!.path == item.fileItem!!.path && it.fileItem!!.name == item.fileItem!!.name }
                            val vh = holder as BaseExpendChildViewHolder
                            // What gets redrawn depends on the holder's override. The base version
                            // does nothing.
                            vh.updateCheckState(bindCallback, item, state)
                        }
                    }
                    // Payload 102 only affects parent rows. Child rows ignore it.
                    102 -> {
                        if (item.isParent) {
                            val vh = holder as ExpendParentViewHolder
                            vh.bindListeners(item, bindCallback)
                        }
                    }
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    //子节点是否有选中
    private fun calcHasSelect(item: ExpandedFileNode): Boolean {
        // True when at least one child matches a selected non-parent by path and name. Callers
        // check for the parent's own key first, so this only decides between 0 and -1.
        return item.children.any { child -> selectedItems.any { !it.isParent && it.fileItem!!.path == child.fileItem!!.path && it.fileItem!!.name == child.fileItem!!.name} }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == parentViewType) {
            // Parent rows inflate item_expend_parent and then bind the view, while child rows use
            // Binding.inflate.
            return ExpendParentViewHolder(
                ItemExpendParentBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_expend_parent, parent, false))
            )
        }else {
            // Switches on childViewType rather than viewType, so one adapter produces only one
            // kind of child holder.
            return when(childViewType){
                1 -> ImageChildViewHolder(
                    ItemImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                2 -> VideoChildViewHolder(ItemVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
                3 -> AudioChildViewHolder(ItemAudioBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
                // The document holder reuses the audio item layout.
                4 -> DocumentChildViewHolder(
                    ItemAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> ImageChildViewHolder(
                    ItemImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * For example, take a parent whose key is not selected, with children A and B, where only A is
     * selected. That gives state 0 and a size equal to A's size. A full bind sets both the
     * listeners and the check state, whereas each payload sets only one of them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        if (item.isParent) {
            val vh = holder as ExpendParentViewHolder
            val state = if (selectedItems.any { it.key == item.key }){
                1
            }else if (calcHasSelect(item)){
                0
            }else {
                -1
            }
            val selectedSize = calcSelectedSize(item)
            val bindCallback = adapterCallback
            vh.bindListeners(item, bindCallback)
            vh.bindParent(state, selectedSize, bindCallback, item)
        }else {
            val state = selectedItems.any { !it.isParent && it.fileItem!!.path == item.fileItem!!.path && it.fileItem!!.name == item.fileItem!!.name}
            val vh = holder as BaseExpendChildViewHolder
            val bindCallback = adapterCallback
            vh.bind(bindCallback, item, state)
        }
    }

    /**
     * bind serves the full bind. updateCheckState serves payload 101 and does nothing unless
     * overridden.
     */
    abstract class BaseExpendChildViewHolder(view: View) : RecyclerView.ViewHolder(view){

        abstract fun bind(
            adapterCallback: ChangeAdapterCallback,
            item: ExpandedFileNode,
            isChecked: Boolean
        )

        open fun updateCheckState(
            adapterCallback: ChangeAdapterCallback,
            item: ExpandedFileNode,
            isChecked: Boolean
        ) {}


    }

    companion object {
        /**
         * Parents are identified by key and children by equals. A parent is never the same item as
         * a child.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ExpandedFileNode>() {
            override fun areItemsTheSame(
                oldItem: ExpandedFileNode,
                newItem: ExpandedFileNode
            ): Boolean {
                if (oldItem.isParent && newItem.isParent) {
                    return oldItem.key == newItem.key
                } else if (!oldItem.isParent && !newItem.isParent) {
                    return oldItem == newItem
                }else {
                    return false
                }
            }

            override fun areContentsTheSame(
                oldItem: ExpandedFileNode,
                newItem: ExpandedFileNode
            ): Boolean {
                if (oldItem.isParent && newItem.isParent) {
                    // Only the key and the child count are compared. A change to other fields of a
                    // parent with the same key, such as isExpanded or title, is not seen as a
                    // content change and needs a 101 or 102 payload refresh to show.
                    return oldItem.key == newItem.key && oldItem.children.size == newItem.children.size
                }else if (oldItem.isParent || newItem.isParent) {
                    return false
                }
                return oldItem == newItem
            }
        }
    }

    /**
     * Both inherited bind methods are empty. Drawing is done by bindParent and bindListeners.
     */
    class ExpendParentViewHolder(val binding: ItemExpendParentBinding): BaseExpendChildViewHolder(binding.root) {


        override fun bind(
            adapterCallback: ChangeAdapterCallback,
            item: ExpandedFileNode,
            isChecked: Boolean
        ) {
        }

        fun bindParent(
            checkState: Int,
            selectedSize: Long,
            adapterCallback: ChangeAdapterCallback,
            item: ExpandedFileNode
        ) {
            binding.textNum.text = "(${item.count})"
            binding.textName.text = item.title
            // The safe call skips the size text when the layout has no tv_total_size view.
            binding.root.findViewById<TextView>(R.id.tv_total_size)?.text = selectedSize.formatFileSize()
            // The state is kept in a mutable box that is handed to ExpendCheckClick together with
            // the starting value, so the click handler and this bind share it.
            val checkStateVar = Ref.IntRef()
            checkStateVar.element = checkState
            val btnCheckbox = binding.checkbox
            // Each state gets its own icon. Any value other than -1, 0 or 1 leaves the old
            // background in place.
            when (checkState) {
                -1 -> btnCheckbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)

                0 -> btnCheckbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)

                1 -> btnCheckbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
            }
            // The old listener is removed first so that setting isChecked here does not trigger
            // it.
            btnCheckbox.setOnCheckedChangeListener(null)
            // Only state 1 is checked. The partial state 0 stays unchecked and shows the
            // part-select icon.
            btnCheckbox.isChecked = checkStateVar.element == 1
            ClickBinder.bindClick(btnCheckbox, ExpendCheckClick(checkState, checkStateVar, this, adapterCallback, item))
        }

        override fun updateCheckState(
            adapterCallback: ChangeAdapterCallback,
            item: ExpandedFileNode,
            isChecked: Boolean
        ) {

        }

        fun bindListeners(item: ExpandedFileNode, adapterCallback: ChangeAdapterCallback) {
            // Down arrow when expanded, right arrow otherwise.
            binding.btnExpend.background = ContextCompat.getDrawable(itemView.context, if (item.isExpanded){R.drawable.icon_arrow_down}else{R.drawable.icon_arrow_right})
            // The arrow, name and count views each get their own click handler, tied to this item
            // and holder.
            ClickBinder.bindClick(binding.btnExpend, ExpendDetailClick(adapterCallback, item, this))
            ClickBinder.bindClick(binding.textName, ExpendSelectClick(adapterCallback, item, this))
            ClickBinder.bindClick(binding.textNum, ExpendRemoveClick(adapterCallback, item, this))
        }
    }
}
