package textspan

/** Styles of the span DSL. */
object SpanStyles {
    /** Plain text: no colour, no click. */
    @JvmField
    val plain: (SpanStyle) -> Unit = {}
}
