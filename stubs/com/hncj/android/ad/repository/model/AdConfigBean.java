// Stand-in for the maker's ad library (CJAdSdk) ad configuration from its server
// (com.hncj.android.ad.repository.model.AdConfigBean).
package com.hncj.android.ad.repository.model;

import com.hncj.android.ad.repository.localcache.AdConfigCache;

public final class AdConfigBean {
    /** Keeps this configuration in the ad library's cache. */
    public void save() {
        AdConfigCache.INSTANCE.setAdConfig(this);
    }
}
