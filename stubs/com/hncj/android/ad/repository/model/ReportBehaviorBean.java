// Stand-in for the maker's ad library (CJAdSdk) behaviour-report setting from its server
// (com.hncj.android.ad.repository.model.ReportBehaviorBean).
package com.hncj.android.ad.repository.model;

import com.hncj.android.ad.repository.localcache.AdLocalCache;

public final class ReportBehaviorBean {
    /** Keeps this setting in the ad library's cache. */
    public void save() {
        AdLocalCache.INSTANCE.setReportBehavior(this);
    }
}
