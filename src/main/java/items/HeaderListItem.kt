/*
 * ItemCheckAction reads the section's check state through the shared IntRef at tap time, so it
 * sees changes made after the listener was built.
 */
package items

import android.view.View
import com.zalvenor.kreplacement.ui.files.TitleViewHolder
import kotlin.jvm.internal.Ref

/** The title of a section of a file list, e.g. a day of the images. */
data class HeaderListItem(@JvmField val title: String) : ListItem

/**
 * A tap on a section title's box: all selected (1) unselects the section (action 0), otherwise
 * it selects it (action 1).
 */
class ItemCheckAction(
    private val state: Int,
    private val checkState: Ref.IntRef,
    private val holder: TitleViewHolder,
    private val callback: ListItemCallback,
    private val item: ListItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val action = if (checkState.element == 1) 0 else 1
        // The holder's box is updated before the screen hears the action: 1 to select, -1 to
        // unselect. Any state other than 1, such as 0, leads to selecting.
        holder.updateCheckState(if (action == 1) 1 else -1, callback, item)
        callback.onItemAction(item, action)
    }
}
