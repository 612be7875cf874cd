/*
 * IndexBar calls onSidebarActive and then onLetterSelected on each down or move, and calls
 * onSidebarActive(false) on release. SideHintListener's defaults forward both calls to its hint
 * methods, so an implementer overrides only those.
 */
package indexbar

/** Hears the index bar: the touch on or off it, and the letter under the touch at height y. */
interface IndexBarListener {
    fun onSidebarActive(active: Boolean)

    fun onLetterSelected(y: Float, letter: String)
}

/** The same listener, with the names the app picker gives it. */
interface SideHintListener : IndexBarListener {
    fun onSideHintVisibilityChange(z: Boolean)

    fun showSideHint(offsetY: Float, char: String)

    override fun onSidebarActive(active: Boolean) = onSideHintVisibilityChange(active)

    override fun onLetterSelected(y: Float, letter: String) = showSideHint(y, letter)
}
