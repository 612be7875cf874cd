package h8

import n8.b_2

/** The span DSL's append. */
object g1_2 {
    /** Appends the text into the parent, styled by the style block. */
    @JvmStatic
    fun x(parent: b_2, text: CharSequence, style: (b_2) -> Unit) {
        parent.append(b_2(text).also(style))
    }
}
