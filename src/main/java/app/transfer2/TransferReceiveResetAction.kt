/*
 * Resets the receive state by clearing the data view model with update(null) and then resetting
 * the transfer controller; every index takes this same path.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

class TransferReceiveResetAction(
    val fragment: TransferReceiveFragment,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> invokeReset()
            else -> invokeReset()
        }
    }

    fun invokeReset() {
        when (index) {
            0 -> {
                fragment.dataViewModel.value.update(null)
                fragment.transferController.reset()
            }
            else -> {
                fragment.dataViewModel.value.update(null)
                fragment.transferController.reset()
            }
        }
    }
}
