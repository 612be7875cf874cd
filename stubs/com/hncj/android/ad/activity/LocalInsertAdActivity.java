// Stand-in for the maker's ad library (CJAdSdk) screen of its own interstitial
// (com.hncj.android.ad.activity.LocalInsertAdActivity): it shows the placeholder ad until tapped, then
// closes and hands the ad to pendingCallback.dismiss. No network.
package com.hncj.android.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hncj.android.ad.core.AdPlaceholder;

import app.ad.flow.AdInstance;
import app.ad.flow.RenderCallback;

public final class LocalInsertAdActivity extends Activity {
    /** Set by the renderer before it starts this screen. */
    public static AdInstance pendingAd;
    public static RenderCallback pendingCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = AdPlaceholder.create(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            AdInstance ad = pendingAd;
            RenderCallback callback = pendingCallback;
            pendingAd = null;
            pendingCallback = null;
            if (callback != null) {
                callback.dismiss(ad);
            }
        }
    }
}
