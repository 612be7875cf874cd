/*
 * Handles clicks on the app-selection screen, with the integer given at construction choosing one
 * of four behaviours: 0 toggles select-all, 1 goes back, 2 submits the selected apps and any other
 * value flips the sort order. Each branch works directly on the fragment's view models, adapter
 * and view binding. The submit and sort branches hand their work to a task launched on
 * Dispatchers.IO.
 */
package app.change

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import com.csszx.swapout.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeAppClickListener(
    private val fragment: ChangeAppFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        handleClick(view)
    }

    private fun handleClick(view: View) {
        when (action) {
            0 -> {
                fragment.run {
                    // Select-all is toggled against exactly the list the adapter is showing right
                    // now.
                    editModeViewModel.toggleSelectAll(0, adapter.currentList)
                }
            }

            1 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            2 -> {
                fragment.run {
                    changeViewModel.run {
                        // toList takes a copy of the selection before the screen is popped, so
                        // later selection changes cannot alter what gets submitted.
                        val apps = fragment.editModeViewModel.selectedItems.value.toList()
                        // Launching in the view model's scope ties the submission to the view
                        // model's lifetime rather than the fragment view's, which is left on the
                        // next line.
                        viewModelScope.launch(Dispatchers.IO, block = SubmitAppsTask(this, apps))
                        fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
                }
            }

            else -> {
                fragment.run {
                    sortAscending = !sortAscending
                    val iconRes = if (sortAscending) {
                        R.drawable.icon_sort_up
                    } else {
                        R.drawable.icon_sort_down
                    }
                    viewBinding.ivSort.setImageResource(iconRes)
                    // The shown list is reversed rather than re-sorted, e.g. [A, B, C] becomes [C,
                    // B, A].
                    val reversed = adapter.currentList.reversed()
                    adapter.submitList(reversed)
                    // This scope belongs to the fragment's view, so the task is cancelled if the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = SortOrderTask(this))
                }
            }
        }
    }
}
