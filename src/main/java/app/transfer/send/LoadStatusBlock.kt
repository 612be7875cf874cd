/*
 * Builds the send list from the chosen paths, shows it, then starts sending. Each path becomes a
 * FileTransfer with its list index as id, a type taken from its name, the file's length and a
 * checksum from PathConstants.
 */
package app.transfer.send

import app.model.FileTransfer
import app.transfer2.SuspendBlock
import com.google.gson.Gson
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import util.PathConstants
import java.io.File
import java.net.URLConnection
import kotlin.coroutines.Continuation

/** Turns the chosen paths (a JSON list) into the send list, shows it and starts the transfer. */
class LoadStatusBlock(
    private val vm: TransferViewModel2,
    private val json: String,
    continuation: Continuation<*>?
) : SuspendBlock() {

    override suspend fun run() {
        val paths = Gson().fromJson(json, Array<String>::class.java)
        val list = paths.mapIndexed { i, path -> FileTransfer(i, typeOf(path), path, File(path).length(), PathConstants.checksum(path)) }
        // The list is replaced, not appended to, and it is filled before startTransfer because
        // send reads transferList.
        vm.transferList.clear()
        vm.transferList.addAll(list)
        (vm.listener as TransferSendFragment?)?.refreshTransferState()
        vm.startTransfer()
    }

    /** The transfer type of a file by its name: apk, contacts card, image, video, music, else document. */
    private fun typeOf(path: String): Int {
        // .apk and .vcf are matched first, ignoring case, and a name with no known MIME type
        // becomes a document (8). Example: photo.png guesses image/png and gives 1.
        val mime = URLConnection.guessContentTypeFromName(path) ?: ""
        return when {
            path.endsWith(".apk", true) -> 0
            path.endsWith(".vcf", true) -> 4
            mime.startsWith("image/") -> 1
            mime.startsWith("video/") -> 2
            mime.startsWith("audio/") -> 3
            else -> 8
        }
    }
}
