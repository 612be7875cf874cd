/*
 * A single function object whose index picks both the argument type it expects and the styling it
 * applies. Indexes 0, 1 and 4 set a divider size on a DefaultDecoration, and 2 and 3 set a parsed
 * color on a SpanStyle; the helpers switch on the same index again to choose the value.
 */
package app.transfer2

import android.graphics.Color
import com.zalvenor.kreplacement.extensions.DefaultDecoration
import textspan.SpanStyle

class DecorationStyleLambda(
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            // An argument of the wrong type makes the cast throw ClassCastException.
            0 -> applyDivider(p1 as DefaultDecoration)
            1 -> applyDivider(p1 as DefaultDecoration)
            2 -> applySpanColor(p1 as SpanStyle)
            3 -> applySpanColor(p1 as SpanStyle)
            4 -> applyDivider(p1 as DefaultDecoration)
            // only checks the argument, nothing else is done with the list
            else -> p1 as List<*>
        }
    }

    fun applyDivider(decoration: DefaultDecoration) {
        when (index) {
            // Index 0 gives 30 and index 1 gives 16; index 4 falls to the else branch and gives
            // 15.
            0 -> decoration.setDivider(30)
            1 -> decoration.setDivider(16)
            else -> decoration.setDivider(15)
        }
    }

    fun applySpanColor(span: SpanStyle) {
        when (index) {
            2 -> span.color = Color.parseColor("#FF1E77FF")
            else -> span.color = Color.parseColor("#FF1E77FF")
        }
    }

    companion object {
        /**
         * A shared instance for index 1, so invoking it with a DefaultDecoration sets a divider of
         * 16.
         */
        val DIVIDER_INSTANCE = DecorationStyleLambda(1)
    }
}
