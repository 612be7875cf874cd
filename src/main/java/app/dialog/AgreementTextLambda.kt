/*
 * Builds the agreement sentence into the given SpanStyle by appending four segments in order.
 * These are a plain lead-in chosen by flag, the bracketed agreement title styled as kind 0, a
 * plain joiner, and a final segment styled as kind 1.
 */
package app.dialog

import android.content.Context
import textspan.SpanStyle
import textspan.SpanStyles
import textspan.Spans

class AgreementTextLambda(
    val flag: Boolean,
    val context: Context,
    val links: app.dialog.AgreementUrls,
) : Function1<SpanStyle, Unit> {

    override fun invoke(p1: SpanStyle) {
        val s = if (flag) {
            ""
        } else {
            ""
        }
        Spans.append(p1, s, SpanStyles.plain)
        Spans.append(p1, "《用户协议》", AgreementStyleLambda(context, links, 0))
        Spans.append(p1, "", SpanStyles.plain)
        Spans.append(p1, "", AgreementStyleLambda(context, links, 1))
    }
}
