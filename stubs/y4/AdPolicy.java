// Stand-in for the maker's ad library (CJAdSdk) ad switch (y4.AdPolicy).
package y4;

import com.hncj.android.ad.repository.localcache.AdConfigCache;

public final class AdPolicy {
    private AdPolicy() {
    }

    /** Ads show unless the server put this device on its black list. */
    public static boolean isEnabled() {
        return !AdConfigCache.INSTANCE.isBlack();
    }
}
