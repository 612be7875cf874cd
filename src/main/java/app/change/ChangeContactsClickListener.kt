/*
 * Handles the buttons of the clone's contact screen, chosen by action. Select all and sort go
 * through the edit-mode model under type 4. Next hands the chosen type 4 contacts to the change
 * model as type 5 on the IO dispatcher, then leaves the screen.
 */
package app.change

import android.view.View
import androidx.lifecycle.viewModelScope
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.SectionHeader

/** The buttons of the clone's contact screen: 1 select all, 2 back, 3 next, 4 sort. */
class ChangeContactsClickListener(private val fragment: ChangeContactsFragment, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val model = fragment.editModeViewModel
        when (action) {
            1 -> model.toggleSelectAll(4, fragment.adapter.currentList)
            2 -> fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            3 -> {
                // Copied into a list before the launch, so later changes to the choice do not
                // reach the submit.
                val contacts = model.editMode.value[4].orEmpty().toList()
                // The coroutine runs in viewModelScope, so the submit continues after the screen
                // is popped.
                fragment.changeViewModel.run { viewModelScope.launch(Dispatchers.IO) { submit(5, contacts) } }
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                // Turns the letters round, each with its contacts turned round under its header.
                fragment.sortAscending = !fragment.sortAscending
                fragment.binding.ivSort.setImageResource(if (fragment.sortAscending) R.drawable.icon_sort_up else R.drawable.icon_sort_down)
                val sections = mutableListOf<MutableList<Any?>>()
                model.selectionState.value.first.forEach {
                    // A row that comes before any header starts its own section and is kept first,
                    // as if it were the header.
                    if (it is SectionHeader || sections.isEmpty()) sections.add(mutableListOf(it)) else sections.last().add(it)
                }
                // Example: [A, a1, a2, B, b1] splits into [[A, a1, a2], [B, b1]] and becomes [B,
                // b1, A, a2, a1].
                model.updateItems(4, sections.reversed().flatMap { listOf(it[0]) + it.drop(1).reversed() })
            }
        }
    }
}
