package app.util

import app.model.FileTransfer
import util.PathConstants
import java.io.File

/** Where a received file is saved: the folder of its type, under the name it had on the sender. */
fun FileTransfer.targetFile(): File {
    val dir = when (type) {
        0 -> PathConstants.appDir
        1 -> PathConstants.imageDir
        2 -> PathConstants.videoDir
        3 -> PathConstants.audioDir
        4 -> PathConstants.contactDir
        8 -> PathConstants.folderDir
        else -> PathConstants.otherDir
    }
    return File(dir, File(path).name).also { it.parentFile?.mkdirs() }
}

fun deleteFile(file: File) {
    file.delete()
}
