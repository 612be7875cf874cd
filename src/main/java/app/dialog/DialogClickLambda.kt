/*
 * Runs one of several callbacks chosen by kind, each reading target and extra through unchecked
 * casts. A caller must therefore pair each kind with matching argument types, or a
 * ClassCastException is thrown. Kind 0 fills a greeting span, kind 5 extends a StringBuilder,
 * kinds 6 and 7 release a Handler post or a Mutex, and kinds 1 to 4 are view clicks handled by
 * onClick.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.common.DialogFactory
import app.core.DismissCallback
import app.core.DismissDialogTask
import app.memo.ClearTravelMemosAction
import app.memo.NoOpAction
import recordlist.ClearSelectionForPosition
import com.zalvenor.kreplacement.databinding.FragmentTravelMemoBinding
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.zalvenor.kreplacement.ui.memo.TravelMemoFragment
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.csszx.swapout.R
import kotlinx.coroutines.Dispatchers
import textspan.SpanStyle
import textspan.SpanStyles
import textspan.Spans
import java.io.IOException
import android.os.Handler
import kotlinx.coroutines.sync.Mutex

// Several small callbacks share this class; kind selects which one runs.
class DialogClickLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0: target is the user name, shown with NameHighlightStyle, and extra is a
                // Context used to read the app name for the plain text that follows.
                val annotation = p1 as SpanStyle
                Spans.append(
                    annotation,
                    "亲爱的用户（" + (target as String) + ""
                        ,
                    NameHighlightStyle.INSTANCE
                )
                val context = extra as Context
                Spans.append(
                    annotation,
                    "感谢您信任并使用" + context.getResources().getString(R.string.app_name) + ""
                        ,
                    SpanStyles.plain
                )
                Unit
            }
            5 -> {
                // Kind 5: with typeName "A" and extra "B", the builder first receives "A" and is
                // then passed with "B" to appendAnd. An empty typeName skips the prefix and
                // appends only "B".
                val builder = p1 as StringBuilder
                val typeName = target as String
                if (typeName.length > 0) {
                    val param = extra as String
                    com.bumptech.glide.d.appendAnd(builder.append(typeName), param)
                } else {
                    val param = extra as String
                    builder.append(param)
                }
                Unit
            }
            6 -> {
                when (kind) {
                    // Kind 6: removes any pending posts of the Runnable in extra from the Handler
                    // in target.
                    6 -> (target as Handler).removeCallbacks(extra as Runnable)
                    else -> (target as Mutex).unlock(extra)
                }
                Unit
            }
            7 -> {
                // Kind 7 reaches the inner else and unlocks the Mutex in target with extra as
                // owner. kotlinx throws IllegalStateException if the mutex is not locked or is
                // held by a different owner.
                when (kind) {
                    6 -> (target as Handler).removeCallbacks(extra as Runnable)
                    else -> (target as Mutex).unlock(extra)
                }
                Unit
            }
            1, 2, 3, 4 -> {
                // Kinds 1 to 4 cast p1 to View, although onClick works only from target and extra.
                onClick(p1 as View)
                Unit
            }
            else -> {
                // Any kind outside 0 to 7 only casts p1 to IOException and discards it.
                val iOException = p1 as IOException
                Unit
            }
        }
    }

    /**
     * Kind 4, and any other kind not matched below, takes the RecordListActivity branch.
     */
    fun onClick(view: View) {
        val fragment = target
        when (kind) {
            // Kind 1: dismisses the ToastDialog in target before running the Function0 held in
            // extra.
            1 -> {
                (fragment as ToastDialog).dismiss()
                (extra as Function0<*>).invoke()
            }
            2 -> {
                fragment as YPrivaTroFragment
                YPrivaTroFragment.getCurrentPage(fragment)
                // Kind 2: if the button still shows the select-all label, every record on the
                // current page is selected. Otherwise ClearSelectionForPosition for that page is
                // handed to e.w together with viewModelScope and Dispatchers.IO.
                val empty = (extra as LayoutRecordEditTopBinding).btnSelectAll.text.toString() == "全选"
                val viewModelLazy = fragment.viewModelLazy
                if (empty) {
                    val vm = (viewModelLazy.value as RecordViewModel)
                    val currentPage = YPrivaTroFragment.getCurrentPage(fragment)
                    vm.requestSelectAll(currentPage)

                } else {
                    val vm = (viewModelLazy.value as RecordViewModel)
                    val currentPage = YPrivaTroFragment.getCurrentPage(fragment)
                    com.bumptech.glide.e.w(
                        vm.viewModelScope,
                        Dispatchers.IO, null, ClearSelectionForPosition(currentPage, vm, null), 2
                    )
                }
            }
            3 -> {
                // Kind 3: parses the memo count shown on screen, and non-numeric text makes
                // parseInt throw NumberFormatException. A count of zero or less shows a
                // toast-style dialog instead of a clear prompt.
                val count = Integer.parseInt((fragment as FragmentTravelMemoBinding).tvMemoCount.text.toString())
                if (count <= 0) {
                    val activity: Activity = (extra as TravelMemoFragment).requireActivity()
                    val dialog = Dialog(activity, R.style.NormalDialogStyle)
                    val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
                    val imageView = inflate.findViewById<ImageView>(R.id.iv_toast)
                    imageView?.setImageResource(R.drawable.img_memo_toast)
                    val textView = inflate.findViewById<TextView>(R.id.tv_toast)
                    if (textView != null) {
                        textView.setText("暂无可清空备忘录内容")
                        // Dismisses the dialog 1500 ms later, but only when tv_toast exists in the
                        // inflated layout.
                        textView.postDelayed(DismissDialogTask(dialog, 15), 1500L)
                    }
                    dialog.setOnDismissListener(DismissCallback(null, 1))
                    dialog.setContentView(inflate)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    // Skips show when the activity is finishing, because adding a window for a
                    // finishing activity can fail.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                } else {
                    val memoFragment: Fragment = extra as TravelMemoFragment
                    val activity: FragmentActivity = memoFragment.requireActivity()
                    // A positive count first shows a remind dialog built with
                    // ClearTravelMemosAction for the memo fragment and NoOpAction.
                    val remindDialog = DialogFactory.createRemindDialog(activity, R.drawable.img_memo_toast, "", "", "", ClearTravelMemosAction(memoFragment, 8), NoOpAction)
                    remindDialog.show()
                }
            }
            else -> {
                // Mirrors kind 2 for RecordListActivity, using the same label check and the same
                // choice between select-all and ClearSelectionForPosition.
                val activity = fragment as RecordListActivity
                RecordListActivity.getCurrentPage(activity)
                val empty = (extra as LayoutRecordEditTopBinding).btnSelectAll.text.toString() == "全选"
                val viewModelLazy = activity.viewModelLazy
                if (empty) {
                    val vm = viewModelLazy.value
                    val currentPage = RecordListActivity.getCurrentPage(activity)
                    vm.requestSelectAll(currentPage)

                } else {
                    val vm = viewModelLazy.value
                    val currentPage = RecordListActivity.getCurrentPage(activity)
                    com.bumptech.glide.e.w(
                        vm.viewModelScope,
                        Dispatchers.IO, null, ClearSelectionForPosition(currentPage, vm, null), 2
                    )
                }
            }
        }
    }
}
