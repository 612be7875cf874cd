package n8

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * One piece of styled text: its own text, its foreground colour b (0 keeps the text colour), its
 * click n, and the pieces appended into it. toSpanned() gives the whole text with the spans.
 */
class b_2(val text: CharSequence = "") {
    @JvmField var b: Int = 0
    @JvmField var n: (() -> Unit)? = null
    private val children = mutableListOf<b_2>()

    fun append(child: b_2) {
        children += child
    }

    fun toSpanned(): CharSequence = SpannableStringBuilder().also { appendTo(it) }

    private fun appendTo(out: SpannableStringBuilder) {
        val start = out.length
        out.append(text)
        children.forEach { it.appendTo(out) }
        val end = out.length
        if (start == end) return
        if (b != 0) out.setSpan(ForegroundColorSpan(b), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val click = n ?: return
        val color = b
        out.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()
            override fun updateDrawState(ds: TextPaint) {
                if (color != 0) ds.color = color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Builds styled text with the span DSL: the block appends its pieces into the root. */
fun buildSpan(block: (b_2) -> Unit): CharSequence = b_2().also(block).toSpanned()
