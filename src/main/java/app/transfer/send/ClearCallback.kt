/*
 * Completion handler that clears one job reference on its owner. Kind 0 clears receiveJob, and any
 * other kind clears sendJob.
 */
package app.transfer.send

class ClearCallback(
    private val owner: TransferViewModel2,
    private val kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> owner.receiveJob = null
            else -> owner.sendJob = null
        }
    }
}
