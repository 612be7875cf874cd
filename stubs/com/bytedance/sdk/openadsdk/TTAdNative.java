// Stand-in for the Pangle/GroMore SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative): every load
// gets a placeholder full-screen ad at once, with no network.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public final class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    TTAdNative() {
    }

    /**
     * Answers synchronously and never calls onError; the SDK loads over the network and answers
     * later.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Log.i("TTAdNative", "placeholder full-screen ad for code id " + adSlot.getCodeId());
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }
}
