/*
 * Runs one of four UI actions chosen by kind: ending an ad session and exiting the process,
 * deleting a travel memo from the cached list, appending received transfer files, or showing a
 * bottom suggestion dialog. invoke runs perform and returns Unit so the object fits a () -> Any?
 * slot. A kind outside 0..3 does nothing.
 */
package app.consent

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ad.flow.AdSession
import org.greenrobot.eventbus.EventBus
import cachestore.CacheStore
import app.suggestion.SuggestionClickListener
import app.suggestion.SuggestionLayoutListener
import app.text.TipTextWatcher
import com.zalvenor.kreplacement.entity.RefreshMemoEvent
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.memo.TravelMemoViewModel
import com.zalvenor.kreplacement.ui.memo.TravelMemoFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.csszx.swapout.R
import com.google.gson.Gson

// 按 kind 执行不同的界面操作
class MultiActionRunner(private val kind: Int, private val target: Any?, private val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        perform()
        return Unit
    }

    /**
     * The types of target and argument depend on kind, and a mismatch throws ClassCastException.
     */
    fun perform() {
        when (kind) {
            // exitProcess terminates the JVM, so nothing after this call runs, including invoke's
            // return.
            0 -> { (target as AdSession).finish(); kotlin.system.exitProcess(0) }
            1 -> {
                val fragment = target as TravelMemoFragment
                val viewModel = fragment.viewModelLazy.value as TravelMemoViewModel
                val bean = argument as TravelMemoBean
                // Works on a mutable copy; remove drops only the first element equal to bean, and
                // a missing bean leaves the list unchanged. If memoList() returns null, Gson
                // writes the string null.
                val memoList = TravelMemoViewModel.memoList()?.toMutableList()
                memoList?.remove(bean)
                // The whole list is rewritten under TRAVEL_MEMO before RefreshMemoEvent(1) is
                // posted, so listeners see the saved list.
                CacheStore.instance().putString("TRAVEL_MEMO", Gson().toJson(memoList))
                EventBus.getDefault().post(RefreshMemoEvent(1))
            }
            2 -> {
                val fragment = target as TransferReceiveFragment
                val viewModel = fragment.transferViewModel()
                val res = argument as List<Any?>
                // An empty list skips everything. Otherwise items that are not FileTransfer are
                // dropped, and refreshFiles still runs even if none remain.
                if (res.isNotEmpty()) {
                    viewModel.receivedFiles.addAll(res.filterIsInstance<app.model.FileTransfer>())
                    viewModel.refreshFiles()
                }
            }
            3 -> {
                val activity = target as Activity
                // The supplied callback is wrapped once and shared by the close and submit
                // listeners.
                val listener = KindedAction(argument as () -> Unit, 2)
                val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
                // Each !! throws if dialog_other_suggestion lacks that id.
                val iv_close: View = view.findViewById(R.id.iv_close)!!
                val tv_submit: View = view.findViewById(R.id.tv_submit)!!
                val et_input: EditText = view.findViewById(R.id.et)!!
                val tv_tip: TextView = view.findViewById(R.id.tv_tip)!!
                iv_close.setOnClickListener(SuggestionClickListener(dialog, view, listener))
                tv_submit.setOnClickListener(SuggestionClickListener(dialog, listener, view))
                et_input.addTextChangedListener(TipTextWatcher(tv_tip, 1))
                dialog.setContentView(view)
                val window = dialog.window
                // Without a window the dialog keeps its default size and position.
                if (window != null) {
                    val lp = window.attributes
                    // A full-width dialog pinned to the bottom.
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.BOTTOM
                    window.attributes = lp
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    SuggestionLayoutListener(tv_tip, view)
                )
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }
}
