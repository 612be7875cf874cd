// Stand-in for the RevenueCat billing client that app.network.error.ApiErrorMapper injects: no store is
// reached, so it answers unpaid; only a test may set it otherwise.
package app.network.error;

import androidx.annotation.VisibleForTesting;

public final class RevenueCatSubscriptionManger {
    private volatile boolean subscribed;

    public boolean isSubscribed() {
        return subscribed;
    }

    @VisibleForTesting
    public void setSubscribedForTest(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
