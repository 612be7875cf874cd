/*
 * Runs when an agreement link is clicked. Kind 0 opens links.userAgreementUrl in
 * SimpleBrowserActivity, and every other kind opens links.privacyPolicyUrl, each with an empty
 * third argument.
 */
package app.dialog

import android.content.Context
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity

class BrowserOpenLambda(
    val context: Context,
    val links: app.dialog.AgreementUrls,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                SimpleBrowserActivity.start(context, links.userAgreementUrl, "")
            }
            else -> {
                SimpleBrowserActivity.start(context, links.privacyPolicyUrl, "")
            }
        }
    }
}
