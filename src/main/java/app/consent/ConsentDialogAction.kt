/*
 * Handles the consent dialog's answer by calling AdManager.requestAd with the same first argument,
 * 2, in both cases; only the callbacks passed differ. The dialog's dismiss function is not called
 * here. It is handed to ResultToastAction, built with 0 for agree and 1 for disagree.
 */
package app.consent

import app.ad.flow.AdFlowCallback
import app.ad.flow.AdManager
import com.zalvenor.kreplacement.ui.main.MainActivity

/**
 * 合规弹窗的点击回调：按用户是否同意，以不同的回调发起广告请求。
 */
class ConsentDialogAction(
    private val controller: AdController,
    private val activity: MainActivity,
) : (Boolean, () -> Unit) -> Unit {
    override fun invoke(agree: Boolean, dismiss: () -> Unit) {
        if (agree) {
            val agreeCallback = ResultToastAction(dismiss, activity, 0)
            val config = controller.config
            val host = controller.host
            // On agree, both callback arguments wrap this one listener, built with 1.
            val clickListener = AdClickListener(agreeCallback, host, config, 1)
            AdManager.requestAd(
                2,
                host.activity,
                AdRequestCallback(2, clickListener),
                CallbackAdapter(2, clickListener)
            )
        } else {
            // On disagree, AdFlowCallback and an AdClickListener built with 0 are passed instead.
            val disagreeCallback = ResultToastAction(dismiss, activity, 1)
            val host = controller.host
            val hostActivity = host.activity
            val config = controller.config
            AdManager.requestAd(
                2,
                hostActivity,
                AdFlowCallback(2, disagreeCallback, host, config),
                AdClickListener(disagreeCallback, host, config, 0)
            )
        }
    }
}
