/*
 * Runs both ends of a phone-to-phone transfer over plain sockets. The receiver calls connect,
 * which listens on PORT and then sends its own address to the sender's PAIR_PORT. The sender calls
 * pair to learn that address, fills transferList and calls startTransfer. send writes the whole
 * list first, then each file on a new connection, then a closing type-5 header. Received files go
 * to TransferData.incomingList and out through events; sent files go to outgoingList, and the
 * result goes to uiState.
 */
package app.transfer.send

import app.model.FileTransfer
import app.transfer.TransferCallback
import app.transfer.TransferListener
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import formats.TimeFormats.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import units.SizeFormatter.formatSize
import util.PathConstants
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.net.ServerSocket
import java.net.Socket

/**
 * The transfer engine (one for the app). The two phones pair through the sender's QR code: the
 * receiver listens on PORT, then tells the sender its address on PAIR_PORT at the address in the
 * code (status). The sender then sends the file list (files), each file on its own connection
 * (ServerLoop, FileReceiver) and at last a type-5 header that ends the batch.
 */
class TransferViewModel2(private val data: TransferData) {
    /**
     * SupervisorJob keeps one failed job from cancelling the others, and the IO dispatcher suits
     * the blocking socket calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // receiving
    var callback: TransferCallback? = null
    var files: MutableList<FileTransfer> = mutableListOf()
    val receivedFiles: MutableList<FileTransfer> get() = data.incomingList
    @Volatile var running = false
    var serverSocket: ServerSocket? = null
    var activeReceiver: FileReceiver? = null
    @Volatile var receiverCancelled = false
    @Volatile var suppressCompletion = false
    @Volatile var refreshRequested = false
    var receiveJob: Job? = null

    /** True while files come in. */
    val stateFlow = MutableStateFlow(false)
    val state: StateFlow<Boolean> get() = stateFlow

    /** The files received so far (publish). */
    val events = MutableStateFlow<List<FileTransfer>>(emptyList())

    // sending
    var listener: TransferListener? = null

    /** The chosen paths as a JSON list. */
    val filePaths = MutableStateFlow<String?>(null)
    val transferList = mutableListOf<FileTransfer>()
    val uiState = MutableStateFlow(SENDING)
    var sendJob: Job? = null
    @Volatile private var stopped = false

    /** Size and time of the last finished send. */
    var summary = ""

    /** Sender: the receiver's address once paired. */
    val status = MutableStateFlow<String?>(null)

    fun updateState(running: Boolean) {
        stateFlow.value = running
    }

    /**
     * A copy is published, so collectors hold a snapshot that later additions do not change.
     */
    fun publish() {
        events.value = receivedFiles.toList()
    }

    fun refreshFiles() = publish()

    /** Receiver: listens for the files, then tells the sender at [address] this phone's address. */
    fun connect(address: String) {
        // accept on this socket throws after 60 s without a connection, and readFileList then
        // returns false.
        val server = ServerSocket(PORT).apply { soTimeout = TIMEOUT }
        serverSocket = server
        // A new session resets every flag and list, so nothing carries over from the last one.
        running = true
        receiverCancelled = false
        suppressCompletion = false
        refreshRequested = false
        files = mutableListOf()
        receivedFiles.clear()
        publish()
        // The job reads the list and then hands the same socket to ServerLoop; finally closes the
        // socket however the job ends.
        receiveJob = scope.launch {
            try {
                if (readFileList(server)) ServerLoop(this@TransferViewModel2).run(this)
            } finally {
                server.close()
            }
        }.also { it.invokeOnCompletion(ClearCallback(this, 0)) }
        try {
            // The address is sent only once the receiver is listening, so the sender's first
            // connection finds the port open. It ends in a newline because pair reads it with
            // readLine.
            Socket(address, PAIR_PORT).use { it.getOutputStream().write("${PathConstants.localAddress()}\n".toByteArray()) }
        } catch (e: IOException) {
            // Cancelling the job does not end a blocked accept, but closing the socket does; the
            // error then goes to the caller.
            receiveJob?.cancel()
            server.close()
            throw e
        }
    }

    /**
     * Returns true once the list is read. Any failure, a timeout included, clears running, calls
     * the receive screen's startReceive and returns false.
     */
    private fun readFileList(server: ServerSocket): Boolean = try {
        server.accept().use { socket ->
            val input = object : ObjectInputStream(socket.getInputStream()) {
                // Only ArrayList and FileTransfer may appear in the stream; any other class makes
                // readObject throw, and the catch below handles it.
                override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                    if (desc.name == ArrayList::class.java.name || desc.name == FileTransfer::class.java.name) super.resolveClass(desc)
                    else throw InvalidClassException(desc.name, "Unexpected class in file list")
            }
            @Suppress("UNCHECKED_CAST")
            files = input.readObject() as ArrayList<FileTransfer>
        }
        true
    } catch (e: Exception) {
        running = false
        (callback as TransferReceiveFragment?)?.startReceive()
        false
    }

    /** Receiver: stops; the receive screen moves on to the stopped screen. */
    fun reset() {
        // Flags are set first, then the sockets are closed; closing makes any blocked accept or
        // read throw, and by then receiverCancelled is already true.
        receiverCancelled = true
        running = false
        activeReceiver?.socket?.close()
        serverSocket?.close()
    }

    /** Sender: waits for the receiver to tell its address (status). */
    suspend fun pair() {
        // Clears the last address and any earlier stop, so each pairing starts fresh.
        status.value = null
        stopped = false
        withContext(Dispatchers.IO) {
            try {
                ServerSocket(PAIR_PORT).use { server ->
                    // Leaving the code screen cancels the wait: the socket closes and accept ends.
                    val closer = launch { try { awaitCancellation() } finally { server.close() } }
                    try {
                        // Only one line is read. A connection closed before any line yields null,
                        // which is stored as an empty string, so status still moves off null.
                        val address = server.accept().use { it.getInputStream().bufferedReader().readLine() }
                        uiState.value = SENDING
                        status.value = address ?: ""
                    } finally {
                        // Cancelling closer after a normal accept lets withContext return, because
                        // withContext waits for its child jobs.
                        closer.cancel()
                    }
                }
            } catch (e: IOException) {
            }
        }
    }

    /** Sender: sends transferList to the paired receiver; uiState ends FINISHED or STOPPED. */
    fun startTransfer() {
        uiState.value = SENDING
        // send runs on the IO scope, and the state it returns becomes uiState; the address is the
        // one pair stored.
        sendJob = scope.launch { uiState.value = send(status.value ?: "") }.also { it.invokeOnCompletion(ClearCallback(this, 1)) }
    }

    /** Sender: stops at the next chunk, now or once the send starts; the receiver is told that the user stopped. */
    fun stopTransfer() {
        // Only pair resets stopped, so a stop before startTransfer makes send skip every file and
        // end with a stopped header.
        stopped = true
    }

    private fun send(address: String): Int {
        val start = System.currentTimeMillis()
        val total = transferList.sumOf { it.size }
        var sent = 0L
        data.outgoingList.clear()
        return try {
            // The first connection carries the whole list as one ArrayList, which is what
            // readFileList accepts.
            Socket(address, PORT).use { ObjectOutputStream(it.getOutputStream()).apply { writeObject(ArrayList(transferList)); flush() } }
            for ((i, file) in transferList.withIndex()) {
                if (stopped) break
                (listener as TransferSendFragment?)?.startTransfer(File(file.path).name, "${i + 1}/${transferList.size}")
                val progress = SendState()
                // sent is passed by value, so each progress job starts from the byte count of the
                // files already done.
                scope.launch { SendProgressCoroutine(progress, sent, start, total, listener).run() }
                val whole = try {
                    sendFile(address, file, progress)
                } finally {
                    // Set whether the file finished or threw, so its progress job stops either
                    // way.
                    progress.cancelled = true
                }
                if (!whole) break
                file.selected = true
                data.outgoingList.add(file)
                sent += file.size
            }
            // Sent even after a stop; its selected flag tells the receiver whether the user
            // stopped. Example: a stop during file 3 of 5 leaves two files in outgoingList, sends
            // the header with selected true and returns STOPPED.
            sendHeader(address, FileTransfer(-1, 5, "", 0, "", stopped))
            summary = formatSize(total) + ",用时" + formatDuration(System.currentTimeMillis() - start)
            if (stopped) STOPPED else FINISHED
        } catch (e: IOException) {
            STOPPED
        }
    }

    /** One file on its own connection: the header, then the bytes; false when stopped on the way. */
    private fun sendFile(address: String, file: FileTransfer, progress: SendState) = Socket(address, PORT).use { socket ->
        val out = socket.getOutputStream()
        // The header carries a copy marked selected, while the list entry stays unmarked until the
        // whole file has gone.
        ObjectOutputStream(out).apply { writeObject(file.copy(selected = true)); flush() }
        FileInputStream(file.path).use { input ->
            val buffer = ByteArray(131072)
            while (!stopped) {
                val count = input.read(buffer)
                // read returns -1 at the end of the file, and the use block then yields true for a
                // whole file.
                if (count <= 0) return@use true
                out.write(buffer, 0, count)
                // Example: with full reads, a 300,000-byte file goes out as 131,072, 131,072 and
                // 37,856 bytes, and baseBytes rises to 300,000.
                progress.baseBytes += count
            }
            false
        }
    }

    private fun sendHeader(address: String, header: FileTransfer) = Socket(address, PORT).use {
        ObjectOutputStream(it.getOutputStream()).apply { writeObject(header); flush() }
    }

    companion object {
        /**
         * The receiver listens on PORT for the list, the files and the header; the sender listens
         * on PAIR_PORT for the receiver's address.
         */
        const val PORT = 8988
        const val PAIR_PORT = 8989
        private const val TIMEOUT = 60_000
        const val SENDING = 0
        const val FINISHED = 1
        const val STOPPED = 2
    }
}
