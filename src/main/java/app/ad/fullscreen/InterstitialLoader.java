/*
 * Loads one interstitial full-screen video ad as a suspending call. Each load gets a fresh random
 * request id and an ad slot built from the configured insert code id. The SDK is handed a
 * FullScreenLoadListener that resumes the coroutine with AdLoaded or AdFailed.
 */
package app.ad.fullscreen;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import app.ad.flow.AdLoader;
import app.ad.flow.AppConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import java.util.UUID;

import logging.AdLog;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InterstitialLoader implements AdLoader {
    @Override
    public final Object load(Activity activity, Continuation continuation) {
        String requestId = UUID.randomUUID().toString();
        AdLog.info("CJAdSdk.AdLoad.Insert", "start to load interstitialAd , requestId " + requestId + ".");
        // Wrapping the intercepted continuation makes the listener's resume go through the
        // caller's dispatcher. getOrThrow returns the result if the listener has already resumed,
        // and the suspended marker otherwise.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        String codeId = AppConfig.getConfig().insertAd.codeId;
        // The mediation slot asks for sound on at full volume and bid notification enabled.
        createAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1f)
                        .setBidNotify(true).build()).build(), new FullScreenLoadListener("CJAdSdk.AdLoad.Insert", requestId, this, safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
