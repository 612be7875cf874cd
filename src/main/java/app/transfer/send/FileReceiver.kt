/*
 * Receives one file over an accepted socket. It first reads a serialized FileTransfer header,
 * resolving only java.lang classes and classes in FileTransfer's own package. It then streams the
 * remaining raw bytes into the file the header targets. Header types 5 and 6 are control messages
 * that end the exchange without writing anything. A side coroutine reports the percentage every
 * 200 ms until closed is set, then sets finished. The flags are volatile because ServerLoop polls
 * them from its own thread. A file whose checksum matches is added to the shared receivedFiles and
 * published; a file that does not match is deleted.
 */
package app.transfer.send

import androidx.lifecycle.lifecycleScope
import app.model.FileTransfer
import app.transfer.TransferCallback
import app.transfer2.TransferReceiveStatusJob
import util.PathConstants
import app.util.deleteFile
import app.util.targetFile
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.Socket

class FileReceiver(
    val socket: Socket
) : KoinComponent {
    var inputStream: InputStream? = null
    var objectInputStream: ObjectInputStream? = null
    var fileOutputStream: FileOutputStream? = null

    /**
     * Written only by the read loop below. It is read by the progress coroutine and by ServerLoop,
     * which adds it to its batch offset.
     */
    @Volatile var bytesReceived = 0L
    /**
     * Set only by the progress coroutine once it observes closed, so it lags closed by up to one
     * 200 ms tick.
     */
    @Volatile var finished = false
    /**
     * Set on every exit path, including the early returns, because finally runs after them too.
     */
    @Volatile var closed = false
    @Volatile var failed = false
    @Volatile var cancelled = false

    var readCount = 0

    private val state: TransferViewModel2 by inject()

    fun receiveFile(
        callback: TransferCallback?,
        startBytes: Long,
        totalSize: Long
    ) {
        var outputFile: File? = null
        try {
            inputStream = socket.getInputStream()
            objectInputStream = object : ObjectInputStream(inputStream) {
                // InvalidClassException is an IOException, so a rejected class ends up in the
                // catch below and marks the batch failed and cancelled.
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (!isTransferHeaderClass(desc.name)) {
                        throw InvalidClassException(desc.name, "Unexpected class in transfer header")
                    }
                    return super.resolveClass(desc)
                }
            }

            val transfer = objectInputStream?.readObject() as FileTransfer

            when (transfer.type) {

                // Type 5: the header's selected flag decides whether the stop counts as cancelled.
                // The progress coroutine is never started on this path, so finished stays false
                // and ServerLoop leaves through failed instead.
                5 -> {
                    failed = true

                    cancelled = if (transfer.selected) {
                        PathConstants.TAG
                        true
                    } else {
                        PathConstants.TAG
                        false
                    }

                    closed = true

                    inputStream?.close()
                    objectInputStream?.close()
                    fileOutputStream?.close()

                    return
                }

                // Type 6: failed is set but cancelled is left as it was.
                6 -> {
                    failed = true

                    PathConstants.TAG

                    closed = true

                    inputStream?.close()
                    objectInputStream?.close()
                    fileOutputStream?.close()

                    return
                }
            }

            PathConstants.TAG

            // FileOutputStream truncates the target if it already exists.
            outputFile = transfer.targetFile()

            outputFile.toString()

            fileOutputStream = FileOutputStream(outputFile)

            val buffer = ByteArray(131072)

            // Progress runs from startBytes, the bytes of earlier files in the batch. For example,
            // with startBytes 1,000,000, bytesReceived 500,000 and totalSize 4,000,000, the text
            // is "37.5%". With totalSize 0 the division gives Infinity or NaN instead of a number
            // in range.
            CoroutineScope(Dispatchers.IO).launch {
                if (closed) {
                    finished = true
                    return@launch
                }

                delay(200)

                while (true) {
                    val percent = buildString {
                        val progress =
                            (startBytes + bytesReceived).toDouble() / totalSize * 100
                        append("%.1f%%".format(progress))
                    }

                    // The callback has to be a TransferReceiveFragment; the status update is
                    // posted on its lifecycleScope on Main.
                    if (callback != null) {
                        val fragment = callback as TransferReceiveFragment
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            TransferReceiveStatusJob(
                                fragment,
                                percent, null
                            ).invoke(this, null)
                        }
                    }

                    // The check comes after the update, so one last percentage covering every
                    // received byte is posted before finished is set.
                    if (closed) {
                        finished = true
                        break
                    }

                    delay(200)
                }
            }

            while (true) {

                // read returns -1 when the sender closes its side, which ends the loop.
                readCount = inputStream!!.read(buffer)

                if (readCount <= 0) break

                fileOutputStream!!.write(buffer, 0, readCount)

                bytesReceived += readCount
            }

            val checksum =
                PathConstants.checksum(
                    outputFile.path
                )

            // Only matching files get a path and go into receivedFiles, which ServerLoop's sync
            // uses to keep or clear each file's selection.
            if (checksum == transfer.checksum) {

                transfer.path = outputFile.path


                state.receivedFiles
                    .add(transfer)

                state.publish()

            } else {
                deleteFile(outputFile)
            }

        } catch (error: IOException) {
            // A dropped connection or a failed write ends the batch as stopped, without the part
            // of the file that came in.
            failed = true
            // ServerLoop copies this into receiverCancelled, which makes it restart receiving
            // instead of showing completion.
            cancelled = true
            outputFile?.let { deleteFile(it) }

            buildString {
                append(error.message)
            }

            PathConstants.TAG

        } finally {
            // Setting closed here lets the progress coroutine stop and set finished, which
            // ServerLoop's wait loop needs.
            closed = true

            inputStream?.close()
            objectInputStream?.close()
            fileOutputStream?.close()
        }
    }

    /**
     * For example, with FileTransfer in app.model, "app.model.FileTransfer" and "java.lang.String"
     * pass and "java.util.ArrayList" is rejected. A name with no dot yields an empty package and
     * is rejected unless modelPackage is also empty.
     */
    private fun isTransferHeaderClass(name: String): Boolean {
        val modelPackage = FileTransfer::class.java.name.substringBeforeLast('.', "")
        return name.startsWith("java.lang.") ||
                name.substringBeforeLast('.', "") == modelPackage
    }
}
