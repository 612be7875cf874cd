// Stand-in for the maker's ad library (CJAdSdk) user manager (user.UserManager), which records each ad
// shown to the user; no network, the record goes to the log.
package user;

import android.app.Activity;

import logging.AdLog;

public final class UserManager {
    private UserManager() {
    }

    public static void recordAdShow(Activity activity, String businessId, boolean shown) {
        AdLog.info("CJAdSdk.User", "ad shown in " + activity.getClass().getSimpleName() + ", business " + businessId + ", shown " + shown);
    }
}
