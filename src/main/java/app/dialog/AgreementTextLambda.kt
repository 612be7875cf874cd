package app.dialog

import android.content.Context
import h8.g1_2

class AgreementTextLambda(
    val flag: Boolean,
    val context: Context,
    val links: app.dialog.AgreementUrls,
) : Function1<n8.b_2, Unit> {

    override fun invoke(p1: n8.b_2) {
        val s = if (flag) {
            ""
        } else {
            ""
        }
        g1_2.x(p1, s, n8.c.b)
        g1_2.x(p1, "《用户协议》", AgreementStyleLambda(context, links, 0))
        g1_2.x(p1, "", n8.c.b)
        g1_2.x(p1, "", AgreementStyleLambda(context, links, 1))
    }
}
