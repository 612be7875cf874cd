package app.model

import java.io.Serializable

/**
 * One file of a transfer: the header that goes java-serialized before its bytes (one connection
 * per file) and the entry of the file lists on both sides. type: 0 app, 1 image, 2 video, 3 music,
 * 4 contact, 8 document; a header of type 5 ends the batch (selected: stopped by the user) and one
 * of type 6 reports a failure. selected: sent, or received with a matching checksum.
 */
data class FileTransfer(
    val id: Int,
    val type: Int,
    var path: String,
    val size: Long,
    val checksum: String,
    var selected: Boolean = false
) : Serializable
