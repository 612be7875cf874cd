/*
 * A click listener whose kind, fixed at construction, decides which screen a click opens. Every
 * screen is started from the fragment's context, so clicks must arrive while the fragment is
 * attached.
 */
package change

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.SelectAllActivity
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

/**
 * The clone tab's entries: 5 the knowledge pages (btn_change1), 6 the travel memo (btn_change2),
 * 12 receive on the new phone (the scan, clone mode 0), 13 send from the old one.
 */
class ChangeFragmentCallback(private val fragment: ChangeFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any kind other than 5, 6, 12 and 13 makes the click do nothing.
        when (kind) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // click arrives.
            5 -> KnowledgeActivity.start(fragment.requireContext())
            6 -> TravelMemoActivity.start(fragment.requireContext())
            // ScanActivity.start takes the mode first and the context second.
            12 -> ScanActivity.start(0, fragment.requireContext())
            // The selection screen has no start helper here, so it is opened by a plain explicit
            // Intent through the fragment's own startActivity.
            13 -> fragment.startActivity(Intent(fragment.requireContext(), SelectAllActivity::class.java))
        }
    }
}
