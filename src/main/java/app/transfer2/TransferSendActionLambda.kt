/*
 * Binds a send-fragment action to an index: index 0 stops the view model's transfer, and any other
 * index starts it.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment

internal class TransferSendActionLambda(
    private val fragment: TransferSendFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (index == 0) fragment.getViewModel().stopTransfer() else fragment.getViewModel().startTransfer()
    }
}
