// Stand-in for the GroMore mediation manager of a full-screen ad (com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
    void destroy();
}
