/*
 * Builds the two link targets from the Koin properties serviceUrl and policyUrl, which fall back
 * to a blank default when unset.
 */
package app.dialog

import org.koin.core.context.GlobalContext

/** The pages of the privacy dialog's two links: the user agreement and the privacy policy. */
class AgreementUrls(val userAgreementUrl: String, val privacyPolicyUrl: String) {
    companion object {
        @JvmStatic
        fun fromProperties() = GlobalContext.get().let {
            AgreementUrls(it.getProperty("serviceUrl", ""), it.getProperty("policyUrl", ""))
        }
    }
}
