/*
 * Confirms deletion of the selected records together with their files. The two public constructors
 * differ only in argument order, which picks the private mode. Mode 0 shows the confirmation
 * dialog. Mode 1 first makes sure all-files access is held on API 30 and above, asking for it
 * through a dialog and RequestAllFilesAccess, and only then runs a mode-0 instance.
 */
package recordlist

import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity

public class DeleteRecordsAction
private constructor(
    public val mode: Int,
    public val activity: RecordListActivity,
    public val recordCount: Int,
) : () -> Unit {
    // Shows the delete confirmation dialog
    public constructor(recordCount: Int, activity: RecordListActivity) : this(0, activity, recordCount)

    // Checks all-files access before showing the delete confirmation dialog
    public constructor(activity: RecordListActivity, recordCount: Int) : this(1, activity, recordCount)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Confirming passes RecordListActionCallback type 7. Type 7 matches none of that
                // class's listed cases, so it falls into its else branch, which hands
                // PrepareStorageTask to e.w.
                val dialog = MessageConfirmDialog(activity, RecordListActionCallback(activity, 7))
                dialog.title = "\u5220\u9664\u8bb0\u5f55\u53ca\u6587\u4ef6"
                dialog.setContent("\u786e\u5b9a\u8981\u5220\u9664" + recordCount + "\u6761\u8bb0\u5f55\u53ca\u6587\u4ef6\u5417\uff1f")
                dialog.confirmText = "\u5220\u9664"
                dialog.show()
            }
            else -> {
                // This mode-0 action is the continuation on every path below. It runs at once when
                // access is already held or the API level is below 30. Otherwise it is carried
                // through RequestAllFilesAccess after the user agrees.
                val confirm = DeleteRecordsAction(recordCount, activity)
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        confirm.invoke()
                    } else if (sdk >= Build.VERSION_CODES.R) {
                        val dialog = MessageConfirmDialog(activity, RequestAllFilesAccess(activity, confirm))
                        dialog.title = "\u6743\u9650\u7533\u8bf7"
                        dialog.content = "\u4e3a\u4e86\u66f4\u597d\u7684\u4f7f\u7528\u6587\u4ef6\u7ba1\u7406\u5220\u9664\uff0c\u9700\u8981\u60a8\u6388\u6743\u7ba1\u7406\u6240\u6709\u6587\u4ef6\u7684\u6743\u9650\uff0c\u662f\u5426\u8981\u8fdb\u884c\u6388\u6743\uff1f"
                        dialog.show()
                    }
                } else {
                    confirm.invoke()
                }
            }
        }
    }
}
