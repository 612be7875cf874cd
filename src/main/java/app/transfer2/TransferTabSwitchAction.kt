package app.transfer2

import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferTabSwitchAction(
    val fragment: TransferFragment,
    val index: Int
) : () -> Unit {
    fun run() {
        when (index) {
            0 -> (fragment.tabSwitchViewModel.value as TabSwitchInsertAdViewModel).requested = true
            else -> (fragment.tabSwitchViewModel.value as TabSwitchInsertAdViewModel).requested = true
        }
    }

    /**
     * Both index values end in run(), so the index changes nothing and requested is always set true.
     */
    override fun invoke() {
        when (index) {
            0 -> run()
            else -> run()
        }
    }
}
