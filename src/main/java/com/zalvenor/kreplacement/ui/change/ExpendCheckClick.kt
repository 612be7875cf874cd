/*
 * Handles a click on a parent row's checkbox by moving a tri-state value to its next state,
 * showing the matching icon and syncing the ViewModel. The state is kept in a Ref.IntRef that this
 * handler changes in place, so anything holding the same ref reads the new value afterwards. Once
 * the icon is swapped, the new state decides whether data.items are selected or unselected through
 * the fragment's expendViewModel. That call runs as an IO coroutine in viewModelScope.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import change.AdapterCallback as ExpendCallback
import com.csszx.swapout.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nodes.ExpandedFileNode
import kotlin.jvm.internal.Ref

class ExpendCheckClick(
    val state: Int,
    val selectedState: Ref.IntRef,
    val holder: ChangeImageExpendAdapter.ExpendParentViewHolder,
    val callback: ExpendCallback,
    val data: ExpandedFileNode
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Switches on the current state: -1 or 0 becomes 1, and 1 becomes -1.
        when (selectedState.element) {
            -1 -> {
                selectedState.element = 1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_check)
            }


            0 -> {
                selectedState.element = 1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_check)
            }

            1 -> {
                selectedState.element = -1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_uncheck)
            }
        }

        // Every state other than 1 takes the unselect branch. That includes a value outside -1..1,
        // which the when above leaves unchanged. Example: a partial 0 becomes 1, so
        // selectExpendItems runs.
        if (selectedState.element == 1) {
            val model = callback.fragment.expendViewModel
            model.viewModelScope.launch(Dispatchers.IO) {
                model.selectExpendItems(data.items, data)
            }
        } else {
            val model = callback.fragment.expendViewModel
            model.viewModelScope.launch(Dispatchers.IO) {
                model.unselectExpendItems(data.items, data)
            }

        }
    }
}
