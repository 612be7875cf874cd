// Stand-in for the Pangle/GroMore ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no network, no revenue.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
