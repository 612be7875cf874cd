// Stand-in for the maker's ad library (CJAdSdk) cold-start splash screen
// (com.hncj.android.ad.core.splash.SplashAdLauncherActivity): it runs the library's splash flow with a
// placeholder splash ad (SplashAdRunner) and then ends through onSplashEnd(). No network. A launcher
// that must ask the user first holds the splash back in canShowSplash() and starts it by showSplash().
package com.hncj.android.ad.core.splash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.ad.flow.AdInstance;
import app.user.MultiCallback;
import kotlin.Unit;

public class SplashAdLauncherActivity extends Activity {
    /** The splash ad on screen. */
    public WeakReference<AdInstance> adRef;
    private FrameLayout container;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        if (canShowSplash()) {
            showSplash();
        }
    }

    /** True when the splash may show as the screen opens. */
    protected boolean canShowSplash() {
        return true;
    }

    protected final void showSplash() {
        MultiCallback onLoaded = new MultiCallback(this, this instanceof HotSplashAdLauncherActivity ? 1 : 2);
        SplashAdRunner.run(this, container, onLoaded, () -> {
            if (!ended) {
                ended = true;
                onSplashEnd();
            }
            return Unit.INSTANCE;
        });
    }

    /** Runs once, when the splash ad closes. The app's launcher goes on to its main screen here. */
    protected void onSplashEnd() {
        finish();
    }
}
