/*
 * Latin initials map straight to their capital letter. A Chinese initial maps to the letter of the
 * last pinyin bound that sorts at or before it under Chinese collation.
 */
package contacts

import android.icu.text.Collator
import java.util.Locale

/** The letters of the index bars, and the letter a name is listed under. */
object LetterIndex {
    /**
     * The list has 27 entries with "#" last, so ordering groups by index puts the "#" group after
     * Z.
     */
    @JvmField
    val letters: List<String> = ('A'..'Z').map { it.toString() } + "#"

    // The first character of each pinyin initial, in the pinyin order of Chinese collation (no I, U, V).
    private const val HAN_BOUNDS = "阿八嚓哒妸发旮哈讥咔垃妈拏噢妑七呥仨他穵夕丫帀"
    /**
     * Runs parallel to HAN_BOUNDS, with 23 letters for 23 bounds at the same index in each.
     */
    private const val HAN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"
    private val collator = Collator.getInstance(Locale.CHINA)

    /** "A".."Z" for a name starting with a Latin letter or a Chinese character, else "#". */
    @JvmStatic
    fun letterOf(name: String?): String {
        val c = name?.trim()?.firstOrNull() ?: return "#"
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercase()
        if (Character.UnicodeScript.of(c.code) != Character.UnicodeScript.HAN) return "#"
        // A character that sorts before the first bound matches none and falls to "#".
        val i = HAN_BOUNDS.indices.lastOrNull { collator.compare(HAN_BOUNDS[it].toString(), c.toString()) <= 0 }
        return if (i == null) "#" else HAN_LETTERS[i].toString()
    }
}
