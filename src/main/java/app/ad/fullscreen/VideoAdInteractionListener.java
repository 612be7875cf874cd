/*
 * Handles the playback events of a shown full-screen video ad. On show it reports the eCPM of the
 * ad that played, when the mediation manager provides it, records the show for the user and tells
 * the RenderCallback. On close it removes the bid overlay view from the activity's content layout,
 * if it is there, and tells the callback to dismiss. Bar clicks, completion and skips are ignored.
 */
package app.ad.fullscreen;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.csszx.swapout.R;
import com.hncj.android.ad.repository.localcache.AdConfigCache;

import app.ad.flow.RenderCallback;

import report.AdEvent;
import report.AdReporter;
import report.AdType;

import user.UserManager;

public final class VideoAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final TTFullScreenVideoAd ad;
    public final FullScreenRenderer renderer;
    public final RenderCallback renderCallback;
    public final VideoAdWrapper adWrapper;


    public VideoAdInteractionListener(TTFullScreenVideoAd ad, FullScreenRenderer renderer, RenderCallback renderCallback, VideoAdWrapper adWrapper) {
        this.ad = ad;
        this.renderer = renderer;
        this.renderCallback = renderCallback;
        this.adWrapper = adWrapper;
    }

    @Override
    public final void onAdShow() {
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                int ecpmToInt = AdReporter.ecpmToInt(showEcpm.getEcpm());
                // The wrapper's isFullScreen flag picks the Full or Interstitial type for both
                // reports. A wrapper from FullScreenLoadListener is created with false, so it
                // reports Interstitial.
                AdType adType = adWrapper.isFullScreen ? AdType.Full : AdType.Interstitial;
                // The show is reported twice: once as a show tally and once as an AdShowed event
                // tied to the request id. A null SDK name becomes an empty string in both.
                AdReporter.reportShow(showEcpm.getSdkName() == null ? "" : showEcpm.getSdkName(), adType, ecpmToInt);
                AdReporter.report(adWrapper.requestId, AdEvent.AdShowed, showEcpm.getSdkName() == null ? "" : showEcpm.getSdkName(), adType, ecpmToInt, null, 32);
            }
        }
        // The user's show record and onShown run even when no eCPM info is available.
        UserManager.recordAdShow(renderer.activity, AdConfigCache.INSTANCE.getBusinessId(), true);
        renderCallback.onShown(adWrapper, 0, 0);
    }

    @Override
    public final void onAdVideoBarClick() {

    }

    @Override
    public final void onAdClose() {
        Activity activity = renderer.activity;
        // The overlay is looked up inside the window's android.R.id.content frame. If it is not
        // found, the removal is skipped and dismiss still runs.
        FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        TextView textView = frameLayout.findViewById(R.id.id_bid_float_view);
        if (textView != null) {
            frameLayout.removeView(textView);
        }
        renderCallback.dismiss(adWrapper);
    }

    @Override
    public final void onVideoComplete() {

    }

    @Override
    public final void onSkippedVideo() {

    }
}
