// Stand-in for the GroMore mediation manager of a loaded ad (com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isReady();

    /** Null when no ad network bid: the placeholder ad earns nothing. */
    MediationAdEcpmInfo getBestEcpm();

    /** Null when the shown ad has no eCPM: the placeholder ad earns nothing. */
    MediationAdEcpmInfo getShowEcpm();
}
