/*
 * Handles the record screen's buttons by id and routes delete clicks into the confirmation chain.
 * Both delete ids first read the selection size for the current page. When that is empty, they
 * stop with a prompt passed to f.y0. Id 2 confirms in a red dialog whose confirm runs
 * DeleteRecordsAction op 1, which clears the records. Id 3 hands ConfirmDeleteAction stage 1 to
 * DialogUtils.requestPermission, adding the all-files access check before its own dialog. invoke
 * only forwards to onClick.
 */
package privatro

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.csszx.swapout.R
import util.DialogUtils

/**
 * id picks the action: 0 edit, 1 cancel editing, 2 delete records, 3 delete records and files,
 * others open the save path screen.
 */
class RecordButtonClickListener(private val fragment: YPrivaTroFragment, private val id: Int) : Function1<View, Unit> {
  private fun onClick(v: View): Unit {
            when (id) {
                0 -> fragment.viewModel.setEditMode(true)
                1 -> fragment.viewModel.cancelEdit()
                2 -> {
                    val count = (fragment.viewModel.selectedItems(fragment.currentPage).value.size)
                    // A count of 0 returns early, so no dialog opens for an empty selection.
                    if (count < 1) {
                        com.bumptech.glide.f.y0(fragment, "请选择要删除的传输记录", null, 14)
                        return
                    }
                    MessageConfirmDialog(fragment.requireContext(), DeleteRecordsAction(fragment, 1)).apply {
                        title = "删除记录"
                        setContent("确定要删除${count}条记录吗?")
                        confirmBackgroundColor = R.color.red
                        confirmText = "确认并删除"
                    }.show()
                }
                3 -> {
                    val count = (fragment.viewModel.selectedItems(fragment.currentPage).value.size)
                    if (count < 1) {
                        com.bumptech.glide.f.y0(fragment, "请选择要删除的传输记录和文件", null, 14)
                        return
                    }
                    // Stage 1 is used so that ConfirmDeleteAction checks all-files access before
                    // showing its final dialog.
                    DialogUtils.requestPermission(fragment.requireActivity(), ConfirmDeleteAction(fragment, count, 1))
                }
                else -> fragment.startActivity(Intent(fragment.activity, SavePathActivity::class.java))
            }
   }

  override fun invoke(view: View): Unit {
    onClick(view)
  }
}
