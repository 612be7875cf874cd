/*
 * Handles clicks on the media-selection screen, with the integer given at construction choosing
 * the behaviour: 0 toggles select-all, 1 goes back and any other value submits the chosen files.
 * Selection state lives in expendViewModel, while submission goes through changeViewModel. Both
 * long-running actions launch on Dispatchers.IO in a view model's scope.
 */
package app.change

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeMediaClickListener(
    private val fragment: ChangeMediaFragment,
    private val clickType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        handleClick(view)
    }

    private fun handleClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.expendViewModel.run {
                        val rootItems = fragment.adapter.currentList
                        // isAllSelected decides the direction: a full selection is cleared,
                        // otherwise every root item in the adapter's current list is selected.
                        if (isAllSelected) {
                            viewModelScope.launch(Dispatchers.IO, block = ClearSelectionTask(this))
                        } else {
                            viewModelScope.launch(Dispatchers.IO, block = SelectAllTask(this, rootItems))
                        }
                    }
            }

            1 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            else -> {
                fragment.changeViewModel.run {
                        // Folder (parent) nodes are dropped so only file leaves are submitted; a
                        // leaf without a fileItem makes the !! throw a NullPointerException.
                        val items = fragment.expendViewModel.nodes.value
                            .filterNot { it.isParent }
                            .map { it.fileItem!! }
                        val type = fragment.mediaType
                        viewModelScope.launch(Dispatchers.IO, block = SubmitMediaTask(this, type, items))
                        fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
            }
        }
    }
}
