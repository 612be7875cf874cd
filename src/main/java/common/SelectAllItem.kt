package common

import app.apk.AppInfo
import app.contact.ContactInfo
import com.hncj.android.filemanager.model.FileItem

/**
 * A row of the clone overview: its type (0 apps, 1 images, 2 videos, 3 audio, 4 documents,
 * 5 contacts), title, the chosen items of that type, how many the phone holds, and the size of
 * the chosen ones.
 */
data class SelectAllItem(
    val type: Int,
    val title: String,
    val apps: List<AppInfo>?,
    val files: List<FileItem>?,
    val contacts: List<ContactInfo>?,
    val totalCount: Int,
    val totalSize: Long,
)
