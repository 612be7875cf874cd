/*
 * formatDuration floors to whole seconds and splits them into hours, minutes and seconds.
 * DATE_FORMAT is built on first read, with the default locale of that moment.
 */
package formats

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates and durations as text. */
object TimeFormats {
    /** "2024/05/01 13:45"; one instance, so read it on one thread. */
    @JvmField
    val DATE_FORMAT: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // 3,725,000 ms gives "1:02:05" and 65,999 ms gives "01:05". Locale.US keeps the digits
        // ASCII.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
