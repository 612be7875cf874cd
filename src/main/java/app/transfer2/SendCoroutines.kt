/*
 * Updates the send screen from the engine: the progress text, the current item, the list and, on a
 * final state, the switch to the finished or stopped screen. Each block returns first if the
 * fragment reports isInvalid().
 */
package app.transfer2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.transfer.send.TransferViewModel2
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import units.SizeFormatter.formatSize
import kotlin.coroutines.Continuation

/** Shows the send progress: the percentage and the speed. */
class ProgressUpdateCoroutine(
    private val fragment: TransferSendFragment,
    private val percent: String,
    private val rate: Long,
    private val total: Long,
    private val completed: Long,
    continuation: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        if (fragment.isInvalid()) return
        // The rate is passed through formatSize and then given a /s suffix after the percentage
        // text.
        fragment.binding.textProgress.text = "$percent ${formatSize(rate)}/s"
    }
}

/** Shows the item being sent and where it stands in the list. */
class StartTransferCoroutine(
    private val fragment: TransferSendFragment,
    private val appName: String,
    private val summary: String,
    continuation: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        if (fragment.isInvalid()) return
        fragment.binding.textState.text = appName
        fragment.binding.textProgress.text = summary
    }
}

/** Shows the send list once it is built. */
class RefreshStateCoroutine(private val fragment: TransferSendFragment, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        if (fragment.isInvalid()) return
        fragment.adapter.setData(fragment.getViewModel().transferList)
    }
}

suspend fun sendRepeatBody(fragment: TransferSendFragment) = SendStateCollector(fragment).run()

/** When the send ends, the send screen gives way to the finished or the stopped screen. */
fun sendStateAction(fragment: TransferSendFragment): suspend (Int) -> Unit = { state ->
    val next: Fragment? = when (state) {
        // The finished screen gets the summary that send wrote just before it returned FINISHED.
        // STOPPED gives the stopped screen, and any other state, SENDING included, changes
        // nothing.
        TransferViewModel2.FINISHED -> TransferFinishFragment().also { it.content = fragment.getViewModel().summary }
        TransferViewModel2.STOPPED -> TransferStopFragment()
        else -> null
    }
    if (next != null && !fragment.isInvalid()) {
        // The new screen receives the send screen's transferState as loadType.
        next.arguments = bundleOf("loadType" to fragment.transferState)
        // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws when
        // the send ends after the activity has saved its state.
        fragment.parentFragmentManager.beginTransaction().replace(R.id.fragment_container, next).commitAllowingStateLoss()
    }
}
