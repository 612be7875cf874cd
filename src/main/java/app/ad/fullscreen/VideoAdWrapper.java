/*
 * Holds a loaded full-screen video ad with its request id and a flag that picks the Full or
 * Interstitial report type. It supplies no view, because the ad is shown through the SDK's own
 * full-screen call. destroy releases the ad's mediation manager when one exists.
 */
package app.ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import android.view.View;

import app.ad.flow.AdInstance;

public final class VideoAdWrapper implements AdInstance {

    public final TTFullScreenVideoAd ad;
    public final boolean isFullScreen;
    public final String requestId;

    public VideoAdWrapper(TTFullScreenVideoAd ad, boolean isFullScreen, String requestId) {
        this.ad = ad;
        this.isFullScreen = isFullScreen;
        this.requestId = requestId;
    }

    @Override
    public final View getAdView() {
        return null;
    }

    @Override
    public final String getRequestId() {
        return requestId;
    }

    @Override
    public final void destroy() {
        MediationFullScreenManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }
}
