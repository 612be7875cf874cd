/*
 * The lookup key is the MIME text before '/', so "image/png" looks up "image". Only when that
 * lookup misses is isApk asked, to choose between "apk" and the fallback key.
 */
package icons

import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter

/** The type icon of a file: by the kind of its MIME type, else the "other" icon. */
object FileIconResolver {
    @JvmStatic
    fun iconFor(item: FileItem): Int = BaseFileItemAdapter.ICON_MAP[item.mimeType?.substringBefore('/')]
        ?: BaseFileItemAdapter.ICON_MAP[if (item.isApk()) "apk" else ""]!!
}
