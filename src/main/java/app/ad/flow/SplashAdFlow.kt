/*
 * Loads a splash ad once, hands it to onLoaded and then to the presenter, or calls onFailed, which
 * gets no code.
 */
package app.ad.flow

import android.app.Activity
import com.hncj.android.ad.core.splash.SplashAd

internal suspend fun SplashAdFlow(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (SplashAd) -> Unit,
    presenter: AdPresenter,
    config: RenderCallback,
    onFailed: () -> Unit
) {
    val result = loader.load(activity)
    when (result) {
        is AdLoaded -> {
            val ad = result.ad as SplashAd
            // onLoaded runs before show, so the caller holds the ad before it is rendered.
            onLoaded(ad)
            presenter.show(
                ad, config
            )
        }

        is AdFailed -> {

            onFailed()
        }
    }
}
