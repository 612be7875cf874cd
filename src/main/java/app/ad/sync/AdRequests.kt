/*
 * Builds the ad server requests and runs the startup sync. AdConfigSync.run makes its calls one
 * after another and hands each successful answer to its step object; failed answers are dropped
 * without notice. The report calls are gated by flags in AdLocalCache.
 */
package app.ad.sync

import app.ad.report.ReportServices
import com.hncj.android.ad.network.ApiResponse
import kotlin.coroutines.Continuation

/** The random feed ad request of the ad server. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RandomFeedRequest(api: LazyApiProvider, completion: Continuation<*>?): suspend () -> ApiResponse<*> =
    { LazyApiProvider.getConfigService(api).randomFeed() }

/** The random interstitial request of the ad server. */
fun LazyApiProvider.fetchRandomInsert(): ApiResponse<*> = LazyApiProvider.getConfigService(this).randomInsert()

/**
 * The ad library's sync with its server: each answer that comes back is saved into the caches by
 * its step; the reports go once (the re-active one a day after the active one).
 */
object AdConfigSync {
    @JvmStatic
    fun run() {
        // Casts the shared ReportService back to LazyApiProvider, so ReportServices has to hand
        // out that type.
        val api = LazyApiProvider.getConfigService(ReportServices.service() as LazyApiProvider)
        // When the first answer fails, the config is fetched a second time, and that second answer
        // goes to a different step.
        if (!save(api.adConfig(), SaveAdConfigContinuation(2, null))) save(api.adConfig(), SaveAdConfigRetryContinuation(2, null))
        save(api.loopPlay(), SaveAdLoopPlayContinuation(2, null))
        save(api.reportBehavior(), SaveReportBehaviorContinuation(2, null))
        save(api.blackList(), SaveBlackListContinuation(2, null))
        val cache = com.hncj.android.ad.repository.localcache.AdLocalCache.INSTANCE
        // Only one of the active and re-active reports is tried per run; the re-active one is
        // tried only after active is reported and its time has come.
        if (!cache.activeReported) save(api.reportActive(), MarkActiveReportedContinuation(2, null))
        else if (!cache.reActiveReported && System.currentTimeMillis() >= cache.reActiveReportTime) save(api.reportReActive(), SetReActiveReportedContinuation(2, null))
        // These two reports do not depend on the active ones; each is tried on every run until its
        // flag is set.
        if (!cache.accessCpmReported) save(api.reportAccessCpm(), SetAccessCpmReportedContinuation(2, null))
        if (!cache.sysInfoReported) save(api.reportSysInfo(), SetSysInfoReportedContinuation(2, null))
    }

    /** Runs the step on a successful answer; true when it ran. */
    private fun save(response: ApiResponse<*>, step: Function2<Any?, Any?, Any?>): Boolean {
        // Any code other than success skips the step and returns false; nothing is thrown or
        // logged.
        if (response.code != ApiResponse.SUCCESS) return false
        // The step receives the whole response as its first argument and null as its second.
        step.invoke(response, null)
        return true
    }
}
