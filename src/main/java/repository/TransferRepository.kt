/*
 * Each public method runs a blocking query and returns finished rows. queryFiles builds one
 * MediaStore query per type, and fileGroups and rowsOf turn its result into day sections. The app
 * list and the contact list share byLetter for their lettered sections.
 */
package repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import app.apk.AppInfo
import app.apk.AppItem
import app.apk.HeaderItem
import app.contact.ContactInfo
import app.contact.ContactItem
import com.hncj.android.filemanager.model.FileItem
import contacts.LetterIndex
import items.FileListItem
import model.SectionHeader
import items.HeaderListItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads what the phone holds for the pickers: its media from MediaStore, its apps from the
 * PackageManager and its contacts from ContactsContract. Types: 1 images, 2 videos, 3 music,
 * 8 documents.
 */
class TransferRepository(private val context: Context) {

    /** The files of one type, newest first. */
    fun queryFiles(type: Int): List<FileItem> {
        // Types other than 1, 2 and 3 read the general files table. Only type 8 is narrowed, so
        // any other type gets every file.
        val uri: Uri = when (type) {
            TransferTypes.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            TransferTypes.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            TransferTypes.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        val docs = if (type == TransferTypes.DOCUMENT) DOCUMENT_TYPES else null
        // One ? per document MIME type, bound from docs, gives "mime_type IN (?,?,...)" with eight
        // placeholders.
        val selection = docs?.let { "mime_type IN (" + it.joinToString(",") { "?" } + ")" }
        val columns = arrayOf("_data", "_display_name", "_size", "date_modified", "mime_type") +
            if (type == TransferTypes.VIDEO || type == TransferTypes.AUDIO) arrayOf("duration") else emptyArray()
        val out = ArrayList<FileItem>()
        context.contentResolver.query(uri, columns, selection, docs, "date_modified DESC")?.use { c ->
            while (c.moveToNext()) {
                // Rows without a path are skipped, and a missing display name falls back to the
                // path's last segment.
                val path = c.getString(0) ?: continue
                val name = c.getString(1) ?: File(path).name
                val duration = if (columns.size > 5) c.getLong(5) else 0L
                // date_modified is in seconds, so fileGroups multiplies it by 1000 before
                // formatting the day.
                out += FileItem(name, path, c.getLong(2), c.getLong(3), duration, c.getString(4))
            }
        }
        return out
    }

    /** The files of one type by the day they were last changed, newest day first. */
    fun fileGroups(type: Int): Map<String, List<FileItem>> =
        queryFiles(type).groupByTo(LinkedHashMap()) { DAY.format(Date(it.modifiedTime * 1000)) }

    /** The apps the user installed, with a header per letter. */
    fun appRows(): List<app.apk.ListItem> {
        val pm = context.packageManager
        // Flag 0 asks for no extra data. System apps, including updated ones (which keep
        // FLAG_SYSTEM), are left out, and so is this app.
        val apps = pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .map { AppInfo(it.loadLabel(pm).toString(), it.packageName, File(it.sourceDir ?: "").length(), it.sourceDir ?: "") }
        // Each letter gives a HeaderItem with that letter's app count, followed by one AppItem per
        // app.
        return byLetter(apps, { it.label }) { letter, list -> listOf(HeaderItem(letter, list.size)) + list.map(::AppItem) }
    }

    /** The contacts with a phone number, with a header per letter. */
    fun contactRows(): List<app.contact.ContactListItem> {
        val phones = LinkedHashMap<Long, Pair<String, MutableList<String>>>()
        val columns = arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        context.contentResolver.query(Phone.CONTENT_URI, columns, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Only the phone table is read, so contacts with no number never appear. The first
                // row of a contact fixes its name and later rows only add numbers, so (7, Ann,
                // 123) and (7, Ann, 456) make one contact holding both numbers.
                phones.getOrPut(c.getLong(0)) { (c.getString(1) ?: "") to ArrayList() }.second += c.getString(2) ?: ""
            }
        }
        val contacts = phones.map { (id, p) -> ContactInfo(id, p.first, p.second) }
        return byLetter(contacts, { it.name }) { letter, list -> listOf(SectionHeader(letter)) + list.map(::ContactItem) }
    }

    /**
     * Sorts by lowercase name and groups by letter, keeping that order. It then orders the groups
     * by their place in LetterIndex.letters, so "#" comes last. Within a letter, Chinese names end
     * up in code-point order, not pinyin order.
     */
    private fun <T, R> byLetter(list: List<T>, name: (T) -> String, rows: (String, List<T>) -> List<R>): List<R> =
        list.sortedBy { name(it).lowercase() }.groupBy { LetterIndex.letterOf(name(it)) }
            .toSortedMap(compareBy { LetterIndex.letters.indexOf(it) }).flatMap { (k, v) -> rows(k, v) }

    companion object {
        /**
         * Gives the group titles. fileGroups collects into a LinkedHashMap, which keeps them in
         * the query's newest-first order.
         */
        private val DAY = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        /**
         * Eight MIME types: plain text, PDF, and the old and new Word, Excel and PowerPoint
         * formats.
         */
        private val DOCUMENT_TYPES = arrayOf(
            "text/plain", "application/pdf", "application/msword", "application/vnd.ms-excel",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        )

        /** The rows of grouped files: each group's title, then its files. */
        @JvmStatic
        fun rowsOf(groups: Map<String, List<FileItem>>): List<items.ListItem> =
            groups.flatMap { (title, files) -> listOf(HeaderListItem(title)) + files.map(::FileListItem) }
    }
}
