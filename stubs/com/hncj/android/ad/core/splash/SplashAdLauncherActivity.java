// Stand-in for the maker's ad library (CJAdSdk) cold-start splash screen
// (com.hncj.android.ad.core.splash.SplashAdLauncherActivity): it shows a placeholder splash ad until
// tapped or for three seconds, then ends through onSplashEnd(). No network.
package com.hncj.android.ad.core.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

import app.ad.flow.AdInstance;

public class SplashAdLauncherActivity extends Activity {
    private static final long SHOW_MILLIS = 3000L;

    /** The splash ad on screen. */
    public WeakReference<AdInstance> adRef;
    private SplashAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = new SplashAd(this);
        adRef = new WeakReference<>(ad);
        View view = ad.getAdView();
        view.setOnClickListener(v -> close());
        view.postDelayed(this::close, SHOW_MILLIS);
        setContentView(view);
    }

    private void close() {
        if (ad == null) {
            return;
        }
        ad.destroy();
        ad = null;
        onSplashEnd();
    }

    /** Runs once, when the splash ad closes. The app's launcher goes on to its main screen here. */
    protected void onSplashEnd() {
        finish();
    }
}
