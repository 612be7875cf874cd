/*
 * Holds a title row whose only live part is a three-state checkbox, while the generic bind methods
 * leave the row unchanged. updateCheckState maps state -1, 0 or 1 to an empty, partial or full
 * check icon. It then rebinds the click action with the current state.
 */
package com.zalvenor.kreplacement.ui.files

import androidx.core.content.ContextCompat
import common.onClick as bindAction
import com.zalvenor.kreplacement.databinding.ItemTitleBinding
import com.csszx.swapout.R
import kotlin.jvm.internal.Ref
import items.ItemCheckAction
import items.ListItem
import items.ListItemCallback

class TitleViewHolder(
  val binding: ItemTitleBinding,
) : BaseFileItemAdapter.BaseFileItemViewHolder(binding.root) {
  override fun bindItem(
    item: ListItem?,
    selected: Boolean,
    adapterCallback: ListItemCallback,
  ) {
  }
  
  override fun bindSelection(
    item: ListItem,
    selected: Boolean,
    adapterCallback: ListItemCallback,
  ) {
  }
  
  fun updateCheckState(
    state: Int,
    adapterCallback: ListItemCallback,
    item: ListItem,
  ) {
    val checkState = Ref.IntRef()
    checkState.element = state
    // Any other state value leaves the background as it was.
    when (state) {
      -1 -> { // 全部取消
        binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
      }
      
      0 -> { // 部分选中
        binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
      }
      
      1 -> { // 全选
        binding.checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
      }
    }
    
    // 直接绑定动作，如需可进一步传递状态
    binding.checkbox.setOnCheckedChangeListener(null)
    // The listener is cleared first so this programmatic change fires no stale listener; state 0
    // shows as unchecked.
    binding.checkbox.isChecked = checkState.element == 1
    binding.checkbox.let { checkbox ->
      checkbox.bindAction(action = ItemCheckAction(state, checkState, this, adapterCallback, item))
    }
  }
}
