/*
 * Dispatches a memo list action by kind. 0 opens the detail screen, 1 opens the add screen in edit
 * mode, and any other value asks for confirmation in a dialog. The bean travels as the "key_data"
 * extra. The position argument is never read.
 */
package app.memo

import android.content.Intent
import app.common.DialogFactory
import app.consent.MultiActionRunner
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.memo.TravelMemoAddActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoFragment
import com.zalvenor.kreplacement.ui.memo.TravelMemoQueryActivity
import com.csszx.swapout.R

/**
 * 列表项动作分发：查看/编辑/删除确认弹窗。
 */
class TravelMemoActionHandler(
    private val fragment: TravelMemoFragment,
    private val kind: Int,
) : (TravelMemoBean, Int) -> Unit {
    override fun invoke(bean: TravelMemoBean, position: Int) {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.requireActivity(), TravelMemoQueryActivity::class.java).apply {
                    putExtra("key_data", bean)
                }
                fragment.requireActivity().startActivity(intent)
            }
            1 -> {
                val intent = Intent(fragment.requireActivity(), TravelMemoAddActivity::class.java).apply {
                    // page_type 1 marks editing an existing memo; the new-memo path passes 0.
                    putExtra("page_type", 1)
                    putExtra("key_data", bean)
                }
                fragment.requireActivity().startActivity(intent)
            }
            else -> {
                // The dialog shows only the memo title. MultiActionRunner, built with kind 1, the
                // fragment and the bean, is one button's action, and NoOpAction is the other's.
                val dialog = DialogFactory.createRemindDialog(
                    fragment.requireActivity(),
                    R.drawable.img_memo_toast,
                    "${bean.title}",
                    "",
                    "",
                    MultiActionRunner(1, fragment, bean),
                    NoOpAction
                )
                dialog.show()
            }
        }
    }
}
