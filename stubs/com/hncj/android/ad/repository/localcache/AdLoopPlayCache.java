// Stand-in for the maker's ad library (CJAdSdk) cache of its loop-play setting
// (com.hncj.android.ad.repository.localcache.AdLoopPlayCache): kept in memory for the process.
package com.hncj.android.ad.repository.localcache;

import com.hncj.android.ad.repository.model.AdLoopPlayBean;

public final class AdLoopPlayCache {
    private static volatile AdLoopPlayBean loopPlay;

    private AdLoopPlayCache() {
    }

    public static void save(AdLoopPlayBean bean) {
        loopPlay = bean;
    }

    /** The library's own feed ad loads only when the saved setting turns it on. */
    public static boolean canLoadLocalFeed() {
        AdLoopPlayBean bean = loopPlay;
        return bean != null && bean.getLocalFeed();
    }

    /** The library's own interstitial loads only when the saved setting turns it on. */
    public static boolean canLoadLocalInsert() {
        AdLoopPlayBean bean = loopPlay;
        return bean != null && bean.getLocalInsert();
    }
}
