/*
 * Performs delete steps chosen by op and chains to itself for the follow-up. Op 1 launches
 * ClearRecordsTask in the view model's scope with an op-0 instance as its callback. Any other op
 * outside 0 to 2 launches PrepareStorageTask with an op-2 callback. Ops 0 and 2 both pass the same
 * success text to f.y0.
 */
package privatro

import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import recordlist.ClearRecordsTask
import recordlist.PrepareStorageTask

class DeleteRecordsAction(private val fragment: YPrivaTroFragment, private val op: Int) : Function0<Unit> {
  override fun invoke(): Unit {
            when (op) {
                0 -> com.bumptech.glide.f.y0(fragment, "删除成功", null, 14)
                1 -> {
                    val model = fragment.viewModel
                    // The page is read when invoke runs, so the task receives the page shown at
                    // confirmation time.
                    val page = fragment.currentPage
                    val onDelete = DeleteRecordsAction(fragment, 0)
                    com.bumptech.glide.e.w(model.viewModelScope, null, null, ClearRecordsTask(onDelete, model, page, null), 3)
                }
                2 -> com.bumptech.glide.f.y0(fragment, "删除成功", null, 14)
                else -> {
                    val model = fragment.viewModel
                    val context = fragment.requireContext()
                    val onDelete = DeleteRecordsAction(fragment, 2)
                    com.bumptech.glide.e.w(model.viewModelScope, null, null, PrepareStorageTask(model, onDelete, context, null), 3)
                }
            }
   }
}
