// Stand-in for the GroMore mediation settings of an ad request (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot).
// The placeholder ad plays no sound and takes no bids, so the settings are accepted and not kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static final class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
