/*
 * Opens the folder for a transfer record's file type in an app that can browse directories, and
 * the object is itself the click callback. Invoking it maps the type code to a PathConstants path
 * and creates that directory. It then wraps the directory in a FileProvider URI under the package
 * name plus ".fileprovider" and starts a view intent, or passes a message to f.x0 when no activity
 * resolves.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.transfer2.ImportDetailHolder
import model.TransferRecord
import util.PathConstants
import java.io.File

class OpenFolderAction(
    private val record: TransferRecord,
    private val holder: ImportDetailHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = holder.activity
        // Unlisted codes, such as 5, 6 or 7, fall back to photoDir.
        val dir = when (record.fileType) {
            0 -> PathConstants.photoDir
            1 -> PathConstants.videoDir
            2 -> PathConstants.musicDir
            3 -> PathConstants.documentDir
            4 -> PathConstants.appDir
            8 -> PathConstants.apkDir
            else -> PathConstants.photoDir
        }
        val file = File(dir)
        file.mkdirs()
        val authority = context.packageName + ".fileprovider"
        val dirUri = FileProvider.getUriForFile(context, authority, file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = dirUri
            type = "*/*"
            setDataAndType(dirUri, "vnd.android.document/directory")
            // The read grant lets the receiving app open the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        val canHandle = intent.resolveActivity(context.packageManager) != null
        if (canHandle) {
            context.startActivity(intent)
        } else {
            com.bumptech.glide.f.x0(context, "文件夹不存在", 0, 1500L, null)
        }
    }
}
