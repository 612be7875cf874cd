// Stand-in for the Pangle/GroMore full-screen video ad (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd):
// it shows a placeholder (a solid view with the word 广告) over the activity, reports the show, and
// reports the close when the placeholder is tapped. No video, no network, no revenue.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    /** A loaded ad shows once; it is spent when shown or destroyed. */
    private boolean ready = true;

    private final MediationFullScreenManager mediationManager = new MediationFullScreenManager() {
        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public MediationAdEcpmInfo getBestEcpm() {
            return null;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return null;
        }

        @Override
        public void destroy() {
            ready = false;
            listener = null;
        }
    };

    TTFullScreenVideoAd() {
    }

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a view over the activity's own content instead of opening the SDK's full-screen player.
     * Only onAdShow and onAdClose are ever called, never onVideoComplete, onSkippedVideo or
     * onAdVideoBarClick.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        FrameLayout content = activity.findViewById(android.R.id.content);
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextSize(32f);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setClickable(true);
        placeholder.setOnClickListener(v -> {
            content.removeView(placeholder);
            FullScreenVideoAdInteractionListener l = listener;
            if (l != null) {
                l.onAdClose();
            }
        });
        content.addView(placeholder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
