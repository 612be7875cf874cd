/*
 * Styles one clickable span of the agreement text. Both kinds set the primary blue color and
 * attach a BrowserOpenLambda with the same kind, so kind 0 links to the user agreement and any
 * other kind links to the privacy policy.
 */
package app.dialog

import android.content.Context
import textspan.SpanStyle

class AgreementStyleLambda(
    val context: Context,
    val links: app.dialog.AgreementUrls,
    val kind: Int,
) : Function1<SpanStyle, Unit> {

    override fun invoke(p1: SpanStyle) {
        configure(p1)
    }

    fun configure(annotation: SpanStyle) {
        if (kind == 0) {
            annotation.color = context.getColor(com.csszx.swapout.R.color.primaryBlue)
            annotation.onClick = BrowserOpenLambda(context, links, 0)
        } else {
            annotation.color = context.getColor(com.csszx.swapout.R.color.primaryBlue)
            annotation.onClick = BrowserOpenLambda(context, links, 1)
        }
    }
}
