/*
 * The entry point screens use for ads. Each request picks the matching AdSource, loads on the
 * activity's lifecycle scope, and hands a loaded ad to the source's presenter along with a
 * RenderCallback. Feed requests pass the container and empty it on dismiss; full-screen requests
 * pass no container and destroy the ad before onClosed runs. Reward ads go through RewardAdFlow
 * instead of run. The sources stay null until AdSdk.init sets them.
 */
package app.ad.flow

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A kind of ad: its loader, and the presenter that shows a loaded ad (in a container, if any). */
class AdSource(val loader: AdLoader, val presenter: (Activity, ViewGroup?) -> AdPresenter)

/**
 * The screens' calls for ads. Each kind of ad comes from its source, set where the ad SDK starts;
 * a kind without a source fails with NO_SOURCE, so the screen goes on without the ad.
 */
object AdManager {
    /**
     * The code onFailed receives when no source is set for the kind of ad asked for.
     */
    const val NO_SOURCE = -1

    /** Feed and banner ads in a container. */
    @JvmField var feedSource: AdSource? = null
    /** Full-screen ads (showAd). */
    @JvmField var interstitialSource: AdSource? = null
    /** The app's own full-screen ads (openLocalAd0). */
    @JvmField var localSource: AdSource? = null
    /** Reward ads (requestAd). */
    @JvmField var rewardSource: AdSource? = null

    /** A feed ad into the container; the container is emptied when the ad is dismissed. */
    @JvmStatic
    fun load(activity: Activity, container: ViewGroup) = load(activity, container, {}, { _, _, _ -> }, {})

    /**
     * onAd gets the ad before the presenter shows it, onLoaded gets its size once it is shown, and
     * onFailed drops the failure code.
     */
    @JvmStatic
    fun load(
        activity: Activity,
        container: ViewGroup,
        onAd: (AdInstance) -> Unit,
        onLoaded: (AdInstance, Int, Int) -> Unit,
        onFailed: () -> Unit,
    ) = run(feedSource, activity, container, object : RenderCallback {
        override fun onShown(ad: AdInstance, width: Int, height: Int) = onLoaded(ad, width, height)
        override fun dismiss(ad: AdInstance) {
            // Removes every child of the container, not just the ad's view, and then releases the
            // ad.
            container.removeAllViews()
            ad.destroy()
        }
    }, onAd) { onFailed() }

    /**
     * loadBanner, show, loadAd and attachBanner all match load(activity, container): one feed ad
     * with no-op callbacks.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup) = load(activity, container)

    @JvmStatic
    fun show(activity: Activity, container: ViewGroup) = load(activity, container)

    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) = load(activity, container)

    @JvmStatic
    fun attachBanner(activity: Activity, container: ViewGroup) = load(activity, container)

    /** A full-screen ad; onClosed runs after it closes, onFailed gets the code when none shows. */
    @JvmStatic
    fun showAd(type: Int, activity: Activity, onClosed: (() -> Unit)?, onFailed: ((Int) -> Unit)?) =
        fullScreen(interstitialSource, activity, onClosed, onFailed)

    /** The app's own full-screen ad, with the callbacks of showAd. */
    @JvmStatic
    fun openLocalAd0(type: Int, activity: Activity, onClosed: (() -> Unit)?, onFailed: ((Int) -> Unit)?) =
        fullScreen(localSource, activity, onClosed, onFailed)

    /**
     * A reward ad. onResult gets 200 once the ad is watched, or when the ad settings skip it this
     * time (code 200); onFailed gets any other code.
     */
    @JvmStatic
    fun requestAd(type: Int, activity: Activity, onResult: (Int) -> Any?, onFailed: (Int) -> Any?) {
        // The source is read once, so the launched coroutine uses this source even if the field
        // changes meanwhile.
        val source = rewardSource
        if (source == null) {
            onFailed(NO_SOURCE)
            return
        }
        scope(activity).launch {
            // Both the close callback and the skip path report 200, so onResult cannot tell a
            // watched ad from one the settings skipped; every other code goes to onFailed.
            RewardAdFlow(source.loader, activity, source.presenter(activity, null), closing { onResult(200) }, { onResult(200) }) { onFailed(it) }
        }
    }

    /**
     * Returns a new session on every call; the caller owns it and releases its ads by calling
     * close or finish.
     */
    @JvmStatic
    fun createSession(context: Context) = AdSession(context)

    private fun fullScreen(source: AdSource?, activity: Activity, onClosed: (() -> Unit)?, onFailed: ((Int) -> Unit)?) =
        run(source, activity, null, closing { onClosed?.invoke() }, {}) { code -> onFailed?.invoke(code) }

    /** Releases a full-screen ad when it closes, then runs onClosed. */
    private fun closing(onClosed: () -> Unit) = object : RenderCallback {
        override fun onShown(ad: AdInstance, width: Int, height: Int) {}
        override fun dismiss(ad: AdInstance) {
            // destroy runs before onClosed, so onClosed gets no live ad.
            ad.destroy()
            onClosed()
        }
    }

    /**
     * Activities that are not LifecycleOwners get a new MainScope, which is not cancelled when the
     * screen goes away.
     */
    private fun scope(activity: Activity): CoroutineScope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    private fun run(
        source: AdSource?,
        activity: Activity,
        container: ViewGroup?,
        callback: RenderCallback,
        onAd: (AdInstance) -> Unit,
        onFailed: (Int) -> Unit,
    ) {
        // With no source, this fails on the calling thread right away, before any coroutine
        // starts.
        if (source == null) {
            onFailed(NO_SOURCE)
            return
        }
        // Loading and showing both run in the coroutine; under lifecycleScope, a destroyed screen
        // cancels it.
        scope(activity).launch {
            when (val result = source.loader.load(activity)) {
                is AdLoaded -> {
                    // onAd runs before show, so the caller already holds the ad when any render
                    // callback fires.
                    onAd(result.ad)
                    // The source's factory makes a new presenter for every loaded ad.
                    source.presenter(activity, container).show(result.ad, callback)
                }
                is AdFailed -> onFailed(result.code)
            }
        }
    }
}
