/*
 * Forwards the index bar's activity and letter callbacks to the picker's methods, passing the
 * touch y on as the hint offset.
 */
package widget

/** The index bar's listener, with the names the contact picker gives it. */
interface IndexBarListener : indexbar.IndexBarListener {
    fun setSideHintVisible(visible: Boolean)

    fun updateSideHint(offset: Float, letter: String?)

    override fun onSidebarActive(active: Boolean) = setSideHintVisible(active)

    override fun onLetterSelected(y: Float, letter: String) = updateSideHint(y, letter)
}
