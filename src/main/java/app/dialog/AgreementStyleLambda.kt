package app.dialog

import android.content.Context
import android.graphics.Color

class AgreementStyleLambda(
    val context: Context,
    val links: app.dialog.AgreementUrls,
    val kind: Int,
) : Function1<n8.b_2, Unit> {

    override fun invoke(p1: n8.b_2) {
        configure(p1)
    }

    fun configure(annotation: n8.b_2) {
        val kind = this.kind
        if (kind == 0) {
            annotation.b = context.getColor(com.csszx.swapout.R.color.primaryBlue)
            annotation.n = BrowserOpenLambda(context, links, 0)
        } else {
            annotation.b = context.getColor(com.csszx.swapout.R.color.primaryBlue)
            annotation.n = BrowserOpenLambda(context, links, 1)
        }
    }
}
