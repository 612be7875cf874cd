/*
 * One callback type serves SelectAllFragment, and kind picks its role: kinds 0 and 2 to 8 colour a
 * span style primaryColor, kind 1 builds a three-part text, kind 9 toggles selection, kind 10
 * closes the activity, and any other kind packs the files.
 */
package app.change

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import com.csszx.swapout.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import textspan.SpanStyle
import textspan.SpanStyles
import textspan.Spans

class SelectAllFragmentAction(
    private val fragment: SelectAllFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(target: Any) {
        // Kinds 0 to 8 cast target to SpanStyle and throw ClassCastException for anything else,
        // while kind 9, kind 10 and the fallback ignore target.
        when (kind) {
            8 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            7 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            6 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            5 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            4 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            3 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            2 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            1 -> {
                val style = SpanStyles.plain
                Spans.append(target as SpanStyle, "大于", style)
                // The middle part is styled by a kind 0 instance of this class, so only the number
                // takes primaryColor and the parts on either side stay plain.
                Spans.append(target, "3", SelectAllFragmentAction(fragment, 0))
                Spans.append(target, "天", style)
            }

            0 -> (target as SpanStyle).color = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.primaryColor
            )
            9 -> {
                val button = fragment.binding.selectAll
                // The choice rests on the button's current label: text equal to 取消全选 clears the
                // selection, and any other text selects everything.
                val isSelectAll = button.text == "取消全选"
                val viewModel = fragment.changeViewModel.value
                if (isSelectAll) {
                    // Both tasks run on Dispatchers.IO in the view model's scope, so they keep
                    // going after the fragment's view is gone and are cancelled only when the view
                    // model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = UnselectAllTask(viewModel))
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = SelectAllTask(viewModel))
                }
            }
            // This ends the host activity, not only this fragment.
            10 -> fragment.requireActivity().finish()
            else -> {
                // The dialog is shown before packing starts on Dispatchers.IO, and the context is
                // taken here while the fragment is attached.
                fragment.loadingDialog.show("文件打包中", false)
                val viewModel = fragment.changeViewModel.value
                val context = fragment.requireContext()
                // The kind 1 callback is handed to the pack task together with the view model and
                // context.
                val callback = SelectAllFragmentCallback(fragment, 1)
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PackFilesTask(viewModel, callback, context)
                )
            }
        }
    }
}
