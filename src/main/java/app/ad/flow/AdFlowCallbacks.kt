/*
 * Callback helpers for the ad flow: a pass-through for reward result codes, a tagged logger for
 * feed ads, and the RenderCallback that feed ads in a list report to. AdFlowCallbacks adds each
 * shown ad to an AdSession, so closing or finishing that session destroys it.
 */
package app.ad.flow

import app.ad.log.AdLog
import app.consent.AdHost

/** Hands a reward ad's result code to the callback. */
class AdFlowCallback(private val kind: Int, private val callback: (Any?) -> Any?, private val host: AdHost, private val config: Int) :
    (Any?) -> Any? {
    /**
     * Returns whatever the wrapped callback returns, unchanged.
     */
    override fun invoke(code: Any?): Any? = callback(code)
}

/** The feed ad log. */
class AdFlowLogger(private val tag: String) {
    fun log(msg: String) = AdLog.log(tag, msg)

    companion object {
        @JvmField
        val default = AdFlowLogger("CJAdSdk.AdLoad.Feed")
    }
}

/** What a feed ad in a list reports: shown (its screen's session keeps it), dismissed (the slot lets it go). */
class AdFlowCallbacks(
    private val logger: AdFlowLogger,
    private val session: AdSession,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : RenderCallback {
    override fun onShown(ad: AdInstance, width: Int, height: Int) {
        // Added on every onShown, so an ad reported twice is listed twice and destroyed twice when
        // the session releases.
        session.ads += ad
        logger.log("feed ad shown ${width}x$height")
    }

    override fun dismiss(ad: AdInstance) {
        // The slot's callback runs before destroy, while the ad's view still exists.
        onDismiss()
        ad.destroy()
    }
}
