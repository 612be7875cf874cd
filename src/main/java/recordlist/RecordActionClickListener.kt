/*
 * Click handler that opens RecordListActivity from the fragment's context.
 */
package recordlist

import android.view.View
import com.zalvenor.kreplacement.ui.record.RecordFragment
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class RecordActionClickListener(
    private val fragment: RecordFragment,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        // Type 0 opens the list for type 0, and any other value, such as 1 or 5, opens it for type
        // 1.
        when (type) {
            0 -> RecordListActivity.start(0, context)
            else -> RecordListActivity.start(1, context)
        }
    }
}
