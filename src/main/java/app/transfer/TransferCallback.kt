/*
 * The interfaces through which the transfer engine reaches the receive screen and the send screen.
 */
package app.transfer

/** The receive screen, as the engine reaches it while files come in. */
interface TransferCallback

/** The send screen, as the engine reaches it while files go out. */
interface TransferListener {
    fun onTransferFinished()
}
