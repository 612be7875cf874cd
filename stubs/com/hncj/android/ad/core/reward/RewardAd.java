// Stand-in for the maker's ad library (CJAdSdk) reward ad (com.hncj.android.ad.core.reward.RewardAd):
// a placeholder ad, no network.
package com.hncj.android.ad.core.reward;

import android.content.Context;

import com.hncj.android.ad.core.PlaceholderAd;

public final class RewardAd extends PlaceholderAd {
    public RewardAd(Context context) {
        super(context);
    }
}
