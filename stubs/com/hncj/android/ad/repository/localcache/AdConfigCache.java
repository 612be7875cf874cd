// Stand-in for the maker's ad library (CJAdSdk) cache of its ad configuration
// (com.hncj.android.ad.repository.localcache.AdConfigCache): kept in memory for the process.
package com.hncj.android.ad.repository.localcache;

import com.hncj.android.ad.repository.model.AdConfigBean;

public final class AdConfigCache {
    public static final AdConfigCache INSTANCE = new AdConfigCache();

    private volatile String businessId;
    private volatile boolean black;
    private volatile AdConfigBean adConfig;

    private AdConfigCache() {
    }

    public String getBusinessId() {
        return businessId;
    }

    /** Set when the ad library starts, with the business id of the app. */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public boolean isBlack() {
        return black;
    }

    /** Library-internal setter (Kotlin internal member of the module "core"), called by its sync. */
    public void setBlack$core_release(boolean black) {
        this.black = black;
    }

    public AdConfigBean getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigBean adConfig) {
        this.adConfig = adConfig;
    }
}
