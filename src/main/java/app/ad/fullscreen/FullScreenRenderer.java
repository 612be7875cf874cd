/*
 * Shows a loaded full-screen video ad on the activity given at construction. It attaches a
 * VideoAdInteractionListener that passes the show and close events back through the
 * RenderCallback.
 */
package app.ad.fullscreen;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.flow.AdInstance;
import app.ad.flow.AdPresenter;
import app.ad.flow.RenderCallback;

public final class FullScreenRenderer implements AdPresenter {

    public final Activity activity;

    @Override
    public final void show(AdInstance adInstance, RenderCallback renderCallback) {
        VideoAdWrapper adWrapper = (VideoAdWrapper) adInstance;
        TTFullScreenVideoAd ad = adWrapper.ad;
        // If the mediation manager reports the ad as not ready, nothing is shown and the callback
        // gets dismiss at once. The cast expects a VideoAdWrapper.
        if (ad.getMediationManager().isReady()) {
            ad.setFullScreenVideoAdInteractionListener(new VideoAdInteractionListener(ad, this, renderCallback, adWrapper));
            ad.showFullScreenVideoAd(activity);
        } else {
            renderCallback.dismiss(adWrapper);
        }
    }

    public FullScreenRenderer(Activity activity) {
        this.activity = activity;
    }
}
