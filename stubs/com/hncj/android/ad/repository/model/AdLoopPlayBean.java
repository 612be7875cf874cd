// Stand-in for the maker's ad library (CJAdSdk) loop-play setting from its server: whether its own
// (local) feed and interstitial ads take turns with the network ads
// (com.hncj.android.ad.repository.model.AdLoopPlayBean).
package com.hncj.android.ad.repository.model;

import com.hncj.android.ad.repository.localcache.AdLoopPlayCache;

public final class AdLoopPlayBean {
    private boolean localFeed;
    private boolean localInsert;

    public AdLoopPlayBean() {
    }

    public AdLoopPlayBean(boolean localFeed, boolean localInsert) {
        this.localFeed = localFeed;
        this.localInsert = localInsert;
    }

    public boolean getLocalFeed() {
        return localFeed;
    }

    public boolean getLocalInsert() {
        return localInsert;
    }

    /** Keeps this setting in the ad library's cache. */
    public void save() {
        AdLoopPlayCache.save(this);
    }
}
