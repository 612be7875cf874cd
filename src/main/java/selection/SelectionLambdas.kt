/*
 * Lambdas handed to d. baseSelection writes the first condition of every selection, mimeTypeValue
 * turns image/png into 'image/png', and ColumnValueTransform builds one equality per value.
 */
package selection

import com.bumptech.glide.d

/**
 * Pieces of the MediaStore selection that d's selection builder joins.
 */
object SelectionLambdas {
    // The part every built selection starts with: only entries that hold data.
    @JvmField
    val baseSelection: (StringBuilder) -> Unit = { it.append("_size > 0") }

    // One mime type as a quoted value of the "mime_type in (...)" list.
    @JvmField
    val mimeTypeValue: (Any?) -> CharSequence = { "'$it'" }
}

/**
 * Turns one value into the condition "column = 'value'". kind is the variant of the merged lambda;
 * only 2, this one, is built.
 */
class ColumnValueTransform(private val column: String, kind: Int) : (Any?) -> CharSequence {
    /**
     * A null value becomes the text "null" through toString.
     */
    override fun invoke(value: Any?): CharSequence = d.buildEqualsClause(value.toString(), column)
}
