/*
 * Singleton loaded-ad callback whose invoke discards the ad it receives.
 */
package app.consent

import app.ad.flow.AdInstance

// 广告加载完成但无需处理时使用的空回调
object IgnoreAdLoaded : (AdInstance) -> Unit {
    override fun invoke(notUsedAd: AdInstance) { }
}
