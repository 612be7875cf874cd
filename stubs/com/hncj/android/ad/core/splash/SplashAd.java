// Stand-in for the maker's ad library (CJAdSdk) splash ad (com.hncj.android.ad.core.splash.SplashAd):
// a placeholder ad, no network.
package com.hncj.android.ad.core.splash;

import android.content.Context;

import com.hncj.android.ad.core.PlaceholderAd;

public final class SplashAd extends PlaceholderAd {
    public SplashAd(Context context) {
        super(context);
    }
}
