// Part of the stand-in for the maker's ad library (CJAdSdk): its reward ad loader and presenter. The
// loader gets a placeholder reward ad at once (no network); the presenter shows it in
// LocalRewardActivity, which hands it back to the callback when the user closes it.
package com.hncj.android.ad.core.reward

import android.app.Activity
import android.content.Intent
import app.ad.flow.AdInstance
import app.ad.flow.AdLoaded
import app.ad.flow.AdLoader
import app.ad.flow.AdPresenter
import app.ad.flow.AdResult
import app.ad.flow.RenderCallback
import com.hncj.android.ad.activity.LocalRewardActivity

object RewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdLoaded(RewardAd(activity))
}

class RewardAdPresenter(private val activity: Activity) : AdPresenter {
    override fun show(ad: AdInstance, callback: RenderCallback) {
        LocalRewardActivity.pendingAd = ad
        LocalRewardActivity.pendingCallback = callback
        activity.startActivity(Intent(activity, LocalRewardActivity::class.java))
        callback.onShown(ad, 0, 0)
    }
}
