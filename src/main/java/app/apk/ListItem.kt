/*
 * Row models for the app lists: a header for each letter and an installed app, with alias fields
 * for screens that read other names. AppInfo.labeledCopy copies the apk into the given folder as
 * label.apk, overwriting any earlier copy, and returns its path; two apps with the same label
 * share one file name.
 */
package app.apk

import java.io.File

/** A row of the app lists: a letter header or an installed app. */
interface ListItem

/** One installed app: its label, package, apk size in bytes and apk path. */
data class AppInfo(
    @JvmField val label: String,
    @JvmField val packageName: String,
    @JvmField val size: Long,
    @JvmField val path: String,
) {
    /** The label, under the name the clone list reads. */
    @JvmField val name: String = label

    /** The APK to send: a copy in [dir] named after the label, as every app's own file is base.apk. */
    fun labeledCopy(dir: File): String = File(dir, "$label.apk").also { File(path).copyTo(it, true) }.path
}

/**
 * Only info is in the constructor, so equality and hashing compare the wrapped AppInfo alone.
 */
data class AppItem(@JvmField val info: AppInfo) : ListItem {
    /** The info, under the name the clone list reads. */
    @JvmField val appInfo: AppInfo = info
}

/** The header of the apps under one letter. */
data class HeaderItem(@JvmField val letter: String, @JvmField val count: Int) : ListItem {
    /** The letter, under the name the transfer list reads. */
    @JvmField val title: String = letter
}
