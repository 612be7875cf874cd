/*
 * Runs the confirmation steps before deleting the selected records together with their files. Any
 * stage other than 0 checks all-files access first. Below Android 11, or when access is already
 * held, it runs a stage-0 copy of itself at once. Otherwise it shows a permission dialog whose
 * confirm hands that copy to RequestAllFilesAccessAction. Stage 0 shows the red delete dialog with
 * the selected count, and its confirm runs DeleteRecordsAction with op 3.
 */
package privatro

import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.csszx.swapout.R

class ConfirmDeleteAction(private val fragment: YPrivaTroFragment, private val count: Int, private val stage: Int) : Function0<Unit> {
  override fun invoke(): Unit {
            when (stage) {
                0 -> {
                    // Op 3 falls into the else branch of DeleteRecordsAction, which launches
                    // PrepareStorageTask.
                    val confirmDialog = MessageConfirmDialog(fragment.requireContext(), DeleteRecordsAction(fragment, 3)).apply {
                        title = "删除记录"
                        setContent("确定要删除${count}条记录及文件吗?")
                        confirmBackgroundColor = R.color.red
                        confirmText = "确认并删除"
                    }
                    confirmDialog.show()
                }
                else -> {
                    // Both paths end at this stage-0 instance, so the same final delete dialog
                    // always follows the access check.
                    val next = ConfirmDeleteAction(fragment, count, 0)
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            // isExternalStorageManager exists only from API 30, so it is called
                            // only inside the outer version check.
                            if (!Environment.isExternalStorageManager()) {
                                when {
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                        val dlg = MessageConfirmDialog(fragment.requireContext(), RequestAllFilesAccessAction(fragment, next)).apply {
                                            title = "权限申请"
                                            content = "为了更好的使用文件管理删除，需要您授权管理所有文件的权限，是否要进行授权？"
                                        }
                                        dlg.show()
                                    }
                                }
                            } else {
                                next()
                            }
                        }
                        else -> next()
                    }
                }
            }
   }
}
