/*
 * Coroutine bodies, each a SuspendBlock, that tie the transfer screens to their state. Two of them
 * follow flows with collectLatest for as long as their coroutine lives. The other two read the
 * current lists once, hand them to the screen and return. TransferDialogActions supplies a
 * do-nothing action.
 */
package app.transfer2

import app.model.FileTransfer
import app.transfer.send.TransferData
import app.transfer.send.TransferViewModel2
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest
import model.TransferRecord
import org.koin.core.component.get
import kotlin.coroutines.Continuation

/** Once the pairing is cleared (the receive ended) the cancel dialog is closed. */
class TransferReceiveDataCollector(private val fragment: TransferReceiveFragment, continuation: Continuation<*>?) : SuspendBlock() {
    /**
     * Non-null states are ignored; collectLatest returns only when the flow completes, so in
     * practice this body lasts until its coroutine is cancelled.
     */
    override suspend fun run() = fragment.dataViewModel.value.state.collectLatest { if (it == null) fragment.dismissDialog() }
}

/** The stopped screen goes home once loading starts again (TransferStopNavigator). */
class TransferStopStateCollector(private val fragment: TransferStopFragment, continuation: Continuation<*>?) : SuspendBlock() {
    /**
     * The view model must be a TransferViewModel, or the cast throws ClassCastException before
     * anything is collected.
     */
    override suspend fun run() = (fragment.transferViewModel.value as TransferViewModel).loadingFlow.collectLatest {
        // Every loading value is handed to a fresh TransferStopNavigator, which decides what that
        // value means for the screen.
        TransferStopNavigator(fragment, null).invoke(it, null)
    }
}

/** The stopped screen's results: the send list on the sending side (0, 2), else the received list. */
class TransferStopResultCollector(private val fragment: TransferStopFragment, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        val vm = fragment.get<TransferViewModel2>()
        // toList copies the list at this moment, so later changes to the view model's lists reach
        // the adapter only if run is called again.
        fragment.adapter1.submitTotalList(if (fragment.loadType == 0 || fragment.loadType == 2) vm.transferList.toList() else vm.files.toList())
    }
}

/** The import details: the received items per type, each with its folder. */
class ImportDetailCollector(private val activity: ImportDetailActivity, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        // The incoming list comes from the global Koin's TransferData, not from the activity, and
        // is copied before it is counted.
        val list: List<FileTransfer> = com.bumptech.glide.e.s().get<TransferData>().incomingList.toList()
        MediaTypeCountCoroutine(list) { rows, _ ->
            activity.showRecords(rows.map { TransferRecord(FOLDERS[it.type] ?: -1, it.name, it.count) })
        }.run()
    }

    private companion object {
        /** Transfer type to OpenFolderAction's folder code. */
        val FOLDERS = mapOf(1 to 0, 2 to 1, 3 to 2, 8 to 3, 0 to 4)
    }
}

object TransferDialogActions {
    @JvmField
    val DEFAULT: () -> Unit = {}
}
