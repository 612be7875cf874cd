// Part of the stand-in for the maker's ad library (CJAdSdk): a loaded ad whose view is the placeholder
// (a solid view with the word 广告); SplashAd and RewardAd are such ads.
package com.hncj.android.ad.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import app.ad.flow.AdInstance;

public abstract class PlaceholderAd implements AdInstance {
    private final String requestId = UUID.randomUUID().toString();
    private View adView;

    protected PlaceholderAd(Context context) {
        adView = AdPlaceholder.create(context);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    /** Takes the view off the screen; the ad has no view after this. */
    @Override
    public void destroy() {
        View view = adView;
        adView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
