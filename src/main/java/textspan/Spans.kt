/*
 * Adds a child piece whose text is first styled by the block, after the parent's earlier children.
 */
package textspan

/** The span DSL's append. */
object Spans {
    /** Appends the text into the parent, styled by the style block. */
    @JvmStatic
    fun append(parent: SpanStyle, text: CharSequence, style: (SpanStyle) -> Unit) {
        parent.append(SpanStyle(text).also(style))
    }
}
