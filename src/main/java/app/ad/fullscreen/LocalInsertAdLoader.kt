/*
 * Loads a locally served insert ad as one step of the ad flow. load first asks AdLoopPlayCache
 * whether a local insert may load now, and fails at once if not. Otherwise it fetches a random
 * insert through the LazyApiProvider held by ReportServices, wrapped in safeCall so that the
 * outcome comes back as a RequestSuccess or RequestFailure value. A success is wrapped as
 * InsertBeanAd inside AdLoaded; a failure becomes AdFailed carrying the error message.
 */
package app.ad.fullscreen

import android.app.Activity
import app.ad.flow.AdFailed
import app.ad.flow.AdLoaded
import app.ad.flow.AdLoader
import app.ad.flow.AdResult
import app.ad.log.AdLog
import app.ad.report.ReportServices
import app.ad.request.RequestFailure
import app.ad.request.RequestSuccess
import app.ad.request.safeCall
import app.ad.sync.fetchRandomInsert
import app.ad.sync.LazyApiProvider
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.InsertBean

class LocalInsertAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult {
        val logTag = "CJAdSdk.AdLoad.Feed"

        // A refused load returns before any fetch is made.
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            AdLog.log(logTag, "local insert ad can not load this time. skip.")
            return AdFailed(
                code = 200,
                reason = "local insert ad can not load this time. skip."
            )
        }

        AdLog.log(logTag, "start to local random insert ad.")
        // The cast throws ClassCastException if the registered service is not a LazyApiProvider.
        val repo = ReportServices.get() as LazyApiProvider
        val response = safeCall { repo.fetchRandomInsert() }
        return when (response) {
            is RequestSuccess -> {
                AdLog.log(logTag, "local random insert ad load success.")
                AdLoaded(InsertBeanAd(response.value as InsertBean))
            }
            is RequestFailure -> {
                val error = response.error
                AdLog.log(logTag, "local random random insert ad load failed, code ${error.code}, message ${error.message}")
                AdFailed(
                    code = -5,
                    reason = error.message
                )
            }
            else -> error("should not reached.")
        }
    }
}
