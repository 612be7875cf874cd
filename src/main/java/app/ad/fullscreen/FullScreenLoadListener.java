/*
 * Bridges the ad SDK's full-screen video load callbacks to a suspended coroutine.
 * InterstitialLoader starts a load and suspends on the continuation held here, and onError or
 * onFullScreenVideoCached(ad) resumes it. The error path logs, reports an AdError event and
 * resumes with AdFailed. The cached path reports the best bid's eCPM when one is available, then
 * resumes with an AdLoaded holding a VideoAdWrapper marked not full-screen.
 * onFullScreenVideoAdLoad and the no-argument cached callback never resume, so the caller waits
 * until the video is cached.
 */
package app.ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.ad.flow.AdFailed;
import app.ad.flow.AdLoaded;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import logging.AdLog;

import report.AdEvent;
import report.AdReporter;
import report.AdType;

public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final Continuation continuation;
    public final InterstitialLoader loader;
    public final String logTag;
    public final String requestId;

    @Override
    public final void onError(int code, String message) {
        AdLog.error(logTag, "interstitialAd load failed, requestId " + requestId + ", code " + code + ", message " + message);
        AdReporter.report(requestId, AdEvent.AdError, null, AdType.Interstitial, 0, String.valueOf(code), 20);
        // The failure code -6 is set here, not taken from the SDK. The SDK's own code goes only
        // into the log and the report.
        continuation.resumeWith(new AdFailed(-6, message));
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AdLog.info(logTag, "interstitialAd onFullScreenVideoAdLoad, requestId " + requestId);
    }

    @Override
    public final void onFullScreenVideoCached() {

    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AdLog.info(logTag, "interstitialAd onFullScreenVideoCached, load success. requestId " + requestId);
        // The eCPM report is skipped when the mediation manager or its best-eCPM info is null, but
        // the continuation is resumed with the loaded ad either way.
        MediationBaseManager mediationManager = ttFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                // A null SDK name is reported as an empty string.
                AdReporter.report(requestId, AdEvent.AdLoaded, bestEcpm.getSdkName() == null ? "" : bestEcpm.getSdkName(), AdType.Interstitial, AdReporter.ecpmToInt(bestEcpm.getEcpm()), null, 32);
            }
        }
        continuation.resumeWith(new AdLoaded(new VideoAdWrapper(ttFullScreenVideoAd, false, requestId)));
    }

    public FullScreenLoadListener(String logTag, String requestId, InterstitialLoader loader, SafeContinuation continuation) {
        this.logTag = logTag;
        this.requestId = requestId;
        this.loader = loader;
        this.continuation = continuation;
    }
}
