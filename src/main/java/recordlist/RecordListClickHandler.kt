/*
 * Dispatches clicks on the record list screen by a fixed integer type. The types cover entering or
 * leaving edit mode, closing the screen, the two delete flows, and opening SavePathActivity for
 * any other type. invoke forwards to onClick so the handler can serve as a (View) -> Unit lambda.
 * Both delete flows count the records selected for the activity's current record type, and stop
 * with a message via f.z0 when none are selected.
 */
package recordlist

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import util.DialogUtils

public class RecordListClickHandler(
    public val activity: RecordListActivity,
    public val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    public fun onClick(view: View) {
        when (type) {
            0 -> RecordListActivity.getViewModel(activity).setEditMode(true)
            1 -> activity.finish()
            2 -> RecordListActivity.getViewModel(activity).cancelEdit()
            3 -> {
                val startNumber = RecordListActivity.getViewModel(activity)
                    .selectedRecords(RecordListActivity.getRecordType(activity)).value.size
                // With three records selected, the count 3 is concatenated into the dialog text,
                // and confirming runs RecordListActionCallback type 3.
                if (startNumber < 1) {
                    com.bumptech.glide.f.z0(activity, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u4f20\u8f93\u8bb0\u5f55")
                    return
                }
                val dialog = MessageConfirmDialog(activity, RecordListActionCallback(activity, 3))
                dialog.title = "\u5220\u9664\u8bb0\u5f55"
                dialog.setContent("\u786e\u5b9a\u8981\u5220\u9664" + startNumber + "\u6761\u8bb0\u5f55\u5417\uff1f")
                dialog.confirmText = "\u5220\u9664"
                dialog.show()
            }
            4 -> {
                val startNumber = RecordListActivity.getViewModel(activity)
                    .selectedRecords(RecordListActivity.getRecordType(activity)).value.size
                if (startNumber < 1) {
                    com.bumptech.glide.f.z0(activity, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u4f20\u8f93\u8bb0\u5f55\u548c\u6587\u4ef6")
                    return
                }
                // Type 4 defers to DialogUtils.requestPermission with a mode-1
                // DeleteRecordsAction, which also checks all-files access before its own
                // confirmation.
                DialogUtils.requestPermission(activity, DeleteRecordsAction(activity, startNumber))
            }
            else -> activity.startActivity(Intent(activity, SavePathActivity::class.java))
        }
    }
}
