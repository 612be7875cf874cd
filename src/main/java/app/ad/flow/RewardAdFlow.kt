/*
 * Loads an ad once, then either shows the loaded RewardAd through the presenter or reports the
 * failed load's code to a callback.
 */
package app.ad.flow

import android.app.Activity
import com.hncj.android.ad.core.reward.RewardAd

internal suspend fun RewardAdFlow(
    loader: AdLoader,
    activity: Activity,
    presenter: AdPresenter,
    config: RenderCallback,
    onSuccess: () -> Unit,
    onFailure: (code: Int) -> Unit
) {
    val result = loader.load(activity)
    when (result) {
        is AdLoaded -> presenter.show(result.ad as RewardAd, config)
        is AdFailed -> {
            // A failed load whose code is 200 goes to onSuccess; any other code, such as 404, goes
            // to onFailure.
            if (result.code == 200) {
                onSuccess.invoke()
            } else {
                onFailure.invoke(result.code)
            }
        }
    }
}
