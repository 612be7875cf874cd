/*
 * Runs the follow-up step of a record-list action chosen by an integer type. Types 0, 2, 4 and 6
 * pass a fixed message to f.z0. Type 3 hands ClearRecordsTask to e.w, and every other type hands
 * PrepareStorageTask, each with the view model's scope. Each task carries a new callback whose
 * type lands on a message case: 3 leads to 2, others lead to 6.
 */
package recordlist

import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.record.RecordListActivity

public class RecordListActionCallback(
    public val activity: RecordListActivity,
    public val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0, 2, 4, 6 -> com.bumptech.glide.f.z0(activity, "\u5220\u9664\u6210\u529f")
            3 -> {
                // Deletes the selected records, then reports success through type 2
                val model = RecordListActivity.getViewModel(activity)
                val recordType = RecordListActivity.getRecordType(activity)
                val onDeleted = RecordListActionCallback(activity, 2)
                com.bumptech.glide.e.w(
                    model.viewModelScope, null, null,
                    ClearRecordsTask(onDeleted, model, recordType, null), 3,
                )
            }
            else -> {
                // Runs the task on the records and their files, then reports success through type 6
                val model = RecordListActivity.getViewModel(activity)
                val onDeleted = RecordListActionCallback(activity, 6)
                com.bumptech.glide.e.w(
                    model.viewModelScope, null, null,
                    PrepareStorageTask(model, onDeleted, activity, null), 3,
                )
            }
        }
    }
}
