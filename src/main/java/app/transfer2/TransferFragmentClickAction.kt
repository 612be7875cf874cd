/*
 * A click handler for TransferFragment that picks one of three actions by index. Index 0 opens the
 * scan screen passing 1 and the fragment's context, index 1 starts FileListActivity, and any other
 * index posts a main-index event and a record-index event on the default EventBus.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.entity.MainIndexEvent
import com.zalvenor.kreplacement.entity.RecordIndexEvent
import org.greenrobot.eventbus.EventBus
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferFragmentClickAction(
    val fragment: TransferFragment,
    val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            0 -> ScanActivity.start(1, fragment.requireContext())
            1 -> fragment.startActivity(Intent(fragment.activity, FileListActivity::class.java))
            else -> {
                EventBus.getDefault().post(MainIndexEvent(2))
                EventBus.getDefault().post(RecordIndexEvent(1))
            }
        }
    }
}
