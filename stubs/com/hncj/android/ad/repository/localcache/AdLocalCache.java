// Stand-in for the maker's ad library (CJAdSdk) cache of its report state
// (com.hncj.android.ad.repository.localcache.AdLocalCache): kept in memory for the process.
package com.hncj.android.ad.repository.localcache;

import com.hncj.android.ad.repository.model.ReportBehaviorBean;

public final class AdLocalCache {
    public static final AdLocalCache INSTANCE = new AdLocalCache();

    private volatile boolean activeReported;
    private volatile long reActiveReportTime;
    private volatile boolean reActiveReported;
    private volatile boolean accessCpmReported;
    private volatile boolean sysInfoReported;
    private volatile ReportBehaviorBean reportBehavior;

    private AdLocalCache() {
    }

    public boolean getActiveReported() {
        return activeReported;
    }

    public void setActiveReported(boolean activeReported) {
        this.activeReported = activeReported;
    }

    /** When the re-active report is due, in epoch milliseconds. */
    public long getReActiveReportTime() {
        return reActiveReportTime;
    }

    public void setReActiveReportTime(long reActiveReportTime) {
        this.reActiveReportTime = reActiveReportTime;
    }

    public boolean getReActiveReported() {
        return reActiveReported;
    }

    public void setReActiveReported(boolean reActiveReported) {
        this.reActiveReported = reActiveReported;
    }

    public boolean getAccessCpmReported() {
        return accessCpmReported;
    }

    public void setAccessCpmReported(boolean accessCpmReported) {
        this.accessCpmReported = accessCpmReported;
    }

    public boolean getSysInfoReported() {
        return sysInfoReported;
    }

    /** Library-internal setter (Kotlin internal member of the module "core"), called by its sync. */
    public void setSysInfoReported$core_release(boolean sysInfoReported) {
        this.sysInfoReported = sysInfoReported;
    }

    public ReportBehaviorBean getReportBehavior() {
        return reportBehavior;
    }

    public void setReportBehavior(ReportBehaviorBean reportBehavior) {
        this.reportBehavior = reportBehavior;
    }
}
