/*
 * Holds the files moved by the last transfer in each direction. isTransfer has one buffer slot, so
 * tryEmit does not fail while a collector is behind.
 */
package app.transfer.send

import app.model.FileTransfer
import kotlinx.coroutines.flow.MutableSharedFlow

/** The files of the last transfer in each direction, for the finished screen and the records. */
class TransferData {
    val incomingList = mutableListOf<FileTransfer>()
    val outgoingList = mutableListOf<FileTransfer>()
    val isTransfer = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
}
