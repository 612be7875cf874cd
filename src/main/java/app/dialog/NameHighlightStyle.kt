/*
 * Sets a span style's color to one fixed opaque value.
 */
package app.dialog

import textspan.SpanStyle

/** The span style of the name in the privacy dialog's greeting. */
class NameHighlightStyle : (SpanStyle) -> Unit {
    override fun invoke(span: SpanStyle) {
        // 0xFF3370FF exceeds Int's range, so Kotlin types it as Long; toInt keeps the same 32 ARGB
        // bits.
        span.color = 0xFF3370FF.toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = NameHighlightStyle()
    }
}
