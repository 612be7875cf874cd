/*
 * Maps transfer items to files. On receipt, a FileTransfer's type picks its save folder. On
 * sending, the picked objects become path strings, with apps and contacts first written into the
 * cache folder.
 */
package app.util

import app.apk.AppInfo
import app.contact.ContactInfo
import app.model.FileTransfer
import com.hncj.android.filemanager.model.FileItem
import util.PathConstants
import java.io.File

/** Where a received file is saved: the folder of its type, under the name it had on the sender. */
fun FileTransfer.targetFile(): File {
    val dir = when (type) {
        // Type 4 goes to contactDir and type 8 to folderDir; any unlisted type, for example 5,
        // falls to otherDir.
        0 -> PathConstants.appDir
        1 -> PathConstants.imageDir
        2 -> PathConstants.videoDir
        3 -> PathConstants.audioDir
        4 -> PathConstants.contactDir
        8 -> PathConstants.folderDir
        else -> PathConstants.otherDir
    }
    // Only the last segment of the sender's path is kept, so "a/b/x.jpg" of type 1 becomes
    // imageDir/x.jpg. The folder is created here, and two items with the same name map to the same
    // file.
    return File(dir, File(path).name).also { it.parentFile?.mkdirs() }
}

/**
 * The paths that the pickers hand to the sender: files by path, each app as a copy of its APK
 * named after it, the contacts as one vCard file; the copies and the vCard go into [cacheDir].
 */
fun sendPaths(chosen: List<Any>, cacheDir: File): List<String> {
    val contacts = chosen.filterIsInstance<ContactInfo>()
    // The file is written only when at least one contact was picked, and it is overwritten on each
    // call. Each contact becomes one VERSION 3.0 block with its name and one TEL line per phone.
    val vcf = File(cacheDir, "联系人.vcf").takeIf { contacts.isNotEmpty() }?.apply {
        writeText(contacts.joinToString("") { c ->
            "BEGIN:VCARD\nVERSION:3.0\nFN:${c.name}\n" + c.phones.joinToString("") { "TEL:$it\n" } + "END:VCARD\n"
        })
    }
    // Files and apps keep the order in which they were picked, and the vCard path comes last.
    // Contacts and any pick that is neither a FileItem nor an AppInfo add nothing in this step.
    return chosen.mapNotNull { (it as? FileItem)?.path ?: (it as? AppInfo)?.labeledCopy(File(cacheDir, "apk")) } + listOfNotNull(vcf?.path)
}

fun deleteFile(file: File) {
    file.delete()
}
