/*
 * Builds the settings from Koin properties on every getConfig call; when insertCodeId is missing,
 * the default is used.
 */
package app.ad.flow

import org.koin.core.context.GlobalContext

/** The ad library's settings (ad.properties): the interstitial's ad unit. */
class AppConfig(@JvmField val insertAd: AdUnit) {
    class AdUnit(@JvmField val codeId: String)

    companion object {
        @JvmStatic
        fun getConfig() = AppConfig(AdUnit(GlobalContext.get().getProperty("insertCodeId", "")))
    }
}
