/*
 * Links a file row's checkbox to the media view model. Each change launches an IO coroutine in the
 * view model's scope that selects or unselects just that one node.
 */
package change

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nodes.ExpandedFileNode

/** The checkbox of one file of a media screen (kind 0 audio, 1 document, 2 image or video): chooses or drops the file. */
class CheckChangeListener(
    private val callback: AdapterCallback,
    private val node: ExpandedFileNode,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val model = callback.fragment.expendViewModel
        // viewModelScope lets the update outlive the view but end with the view model. Quick
        // toggles start separate coroutines whose order on the IO pool is not fixed.
        model.viewModelScope.launch(Dispatchers.IO) {
            if (checked) model.selectExpendItems(listOf(node), null) else model.unselectExpendItems(listOf(node), null)
        }
    }
}
