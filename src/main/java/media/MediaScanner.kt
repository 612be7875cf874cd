/*
 * All the work happens in the constructor. It collects the path of the file, or of every entry
 * under the folder (top-down, folder first), and scans them all in one call.
 */
package media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Scans a file, or a folder with everything in it, into the media store, so that the gallery and
 * the other apps see files written or deleted there; each scanned file's uri goes to onScanned.
 */
class MediaScanner(context: Context, file: File, onScanned: (Uri) -> Unit) {
    init {
        val paths = file.walk().map { it.absolutePath }.toList().toTypedArray()
        // A null uri marks a path that failed to scan, and onScanned never hears of it.
        MediaScannerConnection.scanFile(context.applicationContext, paths, null) { _, uri -> if (uri != null) onScanned(uri) }
    }
}
