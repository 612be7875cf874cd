/*
 * Shows one row per category with a selected/total count, a formatted total size and a three-state
 * checkbox. Clicking the checkbox moves the state on and asks the fragment's change ViewModel, on
 * an IO coroutine, to select or clear that category. Clicking the row replaces fragment_container
 * with a detail screen picked by the row's type. Lists are diffed by type through diffCallback. A
 * rebind with payload 100 reruns bindItem without setting the title again.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.SelectAllCallback
import com.zalvenor.kreplacement.databinding.ItemSelectAllBinding
import com.csszx.swapout.R
import common.ClickBinder
import util.PathConstants
import common.SelectAllItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import units.SizeFormatter.formatSize

class SelectAllAdapter(
    val adapterCallback: SelectAllCallback
) : ListAdapter<SelectAllItem, RecyclerView.ViewHolder>(diffCallback) {

    private val selectedItems = mutableSetOf<String>()

    // 数据项变化监听器
    companion object {
        // Rows count as the same item when their type matches, so each type acts as the row's
        // identity. A changed item keeping its type is reported as a content change (equals
        // differs), and the row is rebound in place.
        val diffCallback = object : DiffUtil.ItemCallback<SelectAllItem>() {
            override fun areItemsTheSame(oldItem: SelectAllItem, newItem: SelectAllItem): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: SelectAllItem,
                newItem: SelectAllItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_all, parent, false)
        return SelectAllViewHolder(ItemSelectAllBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This cast holds because onCreateViewHolder only ever returns SelectAllViewHolder.
        val binding = holder as SelectAllViewHolder
        binding.binding.title.text = item.title
        binding.bindItem(position, item, adapterCallback)
    }

    /**
     * normalColors is captured once, when the holder is built and before any bind can mute it. A
     * recycled holder that moves from an empty category to a filled one can then get its first
     * colours back.
     */
    class SelectAllViewHolder(val binding: ItemSelectAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** The texts with their own colours, which an empty category mutes. */
        private val normalColors = listOf(binding.title, binding.textNum, binding.textFileSize, binding.text1)
            .associateWith { it.textColors }

        /**
         * Works out how many entries are selected from the list for the item's type, compares that
         * with totalCount, and sets the text, checkbox state, enabled flags and click handlers to
         * match.
         */
        fun bindItem(position: Int, item: SelectAllItem, adapterCallback: SelectAllCallback) {

            // The selected count is the size of the list for the type: apps for 0, files for 1 to
            // 4, contacts for 5, and 0 for anything else. The list for the type must not be null,
            // or !! throws. Example: type 2 with 3 files and totalCount 10 shows "3/10".
            val selectedNum = when (item.type) {
                0 -> {
                    for (app in item.apps!!) {
                        val size = app.size
                    }
                    item.apps!!.size
                }

                1, 2, 3, 4 -> {
                    for (file in item.files!!) {
                        val size = file.size
                    }
                    item.files!!.size
                }

                5 -> {
                    item.contacts!!.size
                }

                else -> {
                    0
                }
            }

            // 设置总数
            binding.textNum.text = "$selectedNum/${item.totalCount}"
            binding.textFileSize.text = formatSize(item.totalSize)

            // 设置复选框状态
            binding.checkbox.apply {
                // 重要：先清除所有监听器
                setOnCheckedChangeListener(null)

                // Set while the listener is null, so this change fires no callback.
                this.isChecked = if (selectedNum > 0 && selectedNum == item.totalCount) {
                    true
                } else {
                    false
                }
                // Local to this bind and captured by the checkbox click lambda below. Clicks
                // change this copy, and the next bind resets it from the data.
                var checkedState = -1
                //先获取状态再根据状态显示
                if (selectedNum == 0 && item.totalCount > 0) {
                    checkedState = -1
                    this.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
                }
                // Example: 3 of 10 gives 0 with the partial icon, 10 of 10 gives 1 with the check
                // icon, and 0 of 10 stays -1. If selectedNum is above totalCount, no branch
                // matches and checkedState stays -1.
                if (selectedNum in 1..<item.totalCount) {
                    checkedState = 0
                    this.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
                }
                if (selectedNum > 0 && selectedNum == item.totalCount) {
                    checkedState = 1
                    this.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
                }

                // 没有可选项时禁用复选框
                isEnabled = item.totalCount > 0

                // 没有可选项时禁用整行
                if (item.totalCount > 0) {
                    // The row is disabled together with the checkbox, so an empty category has no
                    // way to open its detail screen.
                    binding.root.isEnabled = true
                } else {
                    binding.root.isEnabled = false
                }

                // This runs after the state branches, so an empty category always ends up with the
                // normal circle background and muted text; one with entries gets its colours back.
                if (item.totalCount == 0) {
                    this.setBackgroundResource(R.drawable.icon_circle_checkbox_normal)
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.contentColor
                        )
                    )
                    binding.textNum.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.contentColor
                        )
                    )
                    binding.textFileSize.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.contentColor
                        )
                    )
                    binding.text1.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.contentColor
                        )
                    )
                } else {
                    // Gives back the colours captured in normalColors, undoing the muting applied
                    // to an empty category on an earlier bind.
                    normalColors.forEach { (text, colors) -> text.setTextColor(colors) }
                }

                // A partial state (0) moves to fully checked, like unchecked does. Only 1 moves
                // back to unchecked. The icon changes at once, but the count text is left alone
                // until the next bind.
                ClickBinder.bindClick(this) {
                    when (checkedState) {
                        -1 -> {
                            checkedState = 1
                            this.background =
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
                        }

                        0 -> {
                            checkedState = 1
                            this.background =
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
                        }

                        1 -> {
                            checkedState = -1
                            this.background =
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
                        }
                    }
                    val basePath = PathConstants.basePath
                    // The row's type tells the ViewModel which category to choose or drop.
                    if (checkedState == 1) {
                        // viewModelScope with Dispatchers.IO keeps this work off the main thread
                        // and ends it if the ViewModel is cleared.
                        val model = adapterCallback.fragment.getChangeViewModel()
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.updateSelected(item.type, true)
                        }
                    } else {
                        val model = adapterCallback.fragment.getChangeViewModel()
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.clearSelected(item.type)
                        }
                    }
                }
            }

            // The target screen is chosen by item.type. Types outside 0 to 5 open
            // ChangeAppFragment.
            ClickBinder.bindClick(binding.root) {
                val activity = adapterCallback.fragment.requireActivity()
                // addToBackStack lets Back return to this list. commitAllowingStateLoss still
                // commits after the activity has saved its state, though the change may then be
                // lost on restore.
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragment_container,
                        when (item.type) {
                            0 -> ChangeAppFragment()
                            // Media types 1 to 4 are passed on, so one fragment class serves all
                            // four.
                            1, 2, 3, 4 -> ChangeMediaFragment.newInstance(item.type)
                            5 -> ChangeContactsFragment()
                            else -> ChangeAppFragment()
                        }
                    )
                    setReorderingAllowed(true)
                    addToBackStack(null) // name not needed
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // With no payloads, the base adapter calls the two-argument onBindViewHolder, which sets
        // the title and runs bindItem.
        if (payloads.isEmpty()) {
            // 没有载荷，进行完整绑定
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 有载荷，只更新变化的部分
            val item = getItem(position)
            val selectAllViewHolder = holder as SelectAllViewHolder

            // Each payload is handled separately. Payload 100 reruns only bindItem. Any other
            // payload sends the whole list to super, which does a full bind, so several such
            // payloads bind the row several times.
            payloads.forEach { payload ->
                when (payload) {
                    100 -> {
                        // 仅更新选择状态相关的部分
                        selectAllViewHolder.bindItem(position, item, adapterCallback)
                    }

                    else -> {
                        // 其他类型的变化，完整更新
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }
    }
}
