/*
 * Loads a feed ad from the app's own random-feed request. A cache check decides whether to try at
 * all, the request runs through RequestRunner, and the outcome becomes either AdLoaded wrapping a
 * FeedAdItem or AdFailed with a code.
 */
package ad.feed

import android.app.Activity
import app.ad.flow.AdFailed
import app.ad.flow.AdLoaded
import app.ad.flow.AdLoader
import app.ad.flow.AdResult
import app.ad.log.AdLog
import app.ad.report.ReportServices
import app.ad.request.RequestFailure
import app.ad.request.RequestRunner
import app.ad.request.RequestSuccess
import app.ad.sync.LazyApiProvider
import app.ad.sync.RandomFeedRequest
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.FeedBean

class LocalFeedAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult {
        // When AdLoopPlayCache refuses, no request is made and code 200 is returned with the skip
        // message.
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            val message = "local feed ad can not load this time. skip."
            AdLog.log("CJAdSdk.AdLoad.Feed", message)
            return AdFailed(200, message)
        }
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random feed.")
        // A service that is not a LazyApiProvider makes this cast throw ClassCastException.
        val api = ReportServices.service() as LazyApiProvider
        val reqResult = RequestRunner.execute(RandomFeedRequest(api, null))
        return if (reqResult is RequestSuccess) {
            AdLog.log("CJAdSdk.AdLoad.Feed", "local random feed load success.")
            // The payload is cast to FeedBean, so a success carrying another type throws here.
            AdLoaded(FeedAdItem(reqResult.data as FeedBean))
        } else {
            // Only RequestSuccess and RequestFailure are expected; any other result type throws.
            if (reqResult !is RequestFailure) {
                throw IllegalStateException("should not reached.")
            }
            val failure = reqResult.error
            val msg = "local random feed load failed, code " + failure.code + ", message " + failure.message
            AdLog.log("CJAdSdk.AdLoad.Feed", msg)
            // A request failure maps to code -5 with the failure message; the failure's own code
            // is only logged.
            AdFailed(-5, failure.message)
        }
    }

}
