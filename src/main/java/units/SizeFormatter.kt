/*
 * Divides by 1024 until the value drops below 1024 or TB is reached, counting the steps to pick
 * the unit.
 */
package units

import java.util.Locale

/** File sizes as text: bytes below 1 KB, else KB, MB or GB with two decimals, e.g. "1.50 MB". */
object SizeFormatter {
    @JvmStatic
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size) {
            value /= 1024
            unit++
        }
        // 1536 takes one step and gives "1.50 KB"; unit is at least 1 here, as smaller sizes
        // returned earlier.
        return String.format(Locale.US, "%.2f %s", value, UNITS[unit - 1])
    }

    fun Long.formatFileSize(): String = formatSize(this)

    private val UNITS = arrayOf("KB", "MB", "GB", "TB")
}
