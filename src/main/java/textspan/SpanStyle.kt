/*
 * Builds a styled CharSequence from a tree of pieces. toSpanned walks the tree depth first,
 * writing each piece's own text and then its children's into one builder. It then lays that
 * piece's colour and click spans over the whole range that it and its children filled. Example: an
 * empty root holding "Hi " and a red, clickable "there" gives "Hi there", with both spans on 3..8
 * and none on the root.
 */
package textspan

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * One piece of styled text: its own text, its foreground colour (0 keeps the text colour), its
 * click, and the pieces appended into it. toSpanned() gives the whole text with the spans.
 */
class SpanStyle(val text: CharSequence = "") {
    @JvmField var color: Int = 0
    @JvmField var onClick: (() -> Unit)? = null
    private val children = mutableListOf<SpanStyle>()

    fun append(child: SpanStyle) {
        children += child
    }

    fun toSpanned(): CharSequence = SpannableStringBuilder().also { appendTo(it) }

    private fun appendTo(out: SpannableStringBuilder) {
        val start = out.length
        out.append(text)
        children.forEach { it.appendTo(out) }
        val end = out.length
        // Empty ranges get no spans, since the builder rejects zero-length exclusive spans.
        if (start == end) return
        if (color != 0) out.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val click = onClick ?: return
        out.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()
            // Overriding without super keeps the text unlined and in its own colour instead of the
            // link colour.
            override fun updateDrawState(ds: TextPaint) {
                if (color != 0) ds.color = color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Builds styled text with the span DSL: the block appends its pieces into the root. */
fun buildSpan(block: (SpanStyle) -> Unit): CharSequence = SpanStyle().also(block).toSpanned()
