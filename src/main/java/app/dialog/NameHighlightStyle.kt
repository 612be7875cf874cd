package app.dialog

/** The span style of the name in the privacy dialog's greeting. */
class NameHighlightStyle : (n8.b_2) -> Unit {
    override fun invoke(span: n8.b_2) {
        span.b = 0xFF3370FF.toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = NameHighlightStyle()
    }
}
