package n8

/** Styles of the span DSL. */
object c {
    /** Plain text: no colour, no click. */
    @JvmField
    val b: (b_2) -> Unit = {}
}
