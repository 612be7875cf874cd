/*
 * Wires up the ad library at startup. It reads the business id, installs one AdSource per ad kind
 * into AdManager, registers a lifecycle watcher for the return splash, binds the device ids and
 * starts the server sync on the IO dispatcher. Until init has run, AdManager fails every request
 * with NO_SOURCE. HotSplashTrigger tracks the started activities so it can tell a real return from
 * the background apart from a screen change or a rotation.
 */
package app.ad

import ad.feed.FeedAdPresenter
import ad.feed.LocalFeedAdLoader
import ad.feed.ProcessLifecycleScope
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ad.flow.AdManager
import app.ad.flow.AdSource
import app.ad.fullscreen.FullScreenRenderer
import app.ad.fullscreen.InterstitialLoader
import app.ad.fullscreen.LocalInsertAdLoader
import app.ad.fullscreen.LocalInsertRenderer
import app.ad.sync.AdConfigSync
import app.deviceid.DeviceIds
import com.hncj.android.ad.core.reward.RewardAdLoader
import com.hncj.android.ad.core.reward.RewardAdPresenter
import com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Starts the ad library once the user has agreed to the privacy terms: the business id, the ad
 * sources of AdManager, the splash when the app comes back to the front, and the sync with the ad
 * server.
 */
object AdSdk {
    /** Returns the sync with the ad server, which runs in the background. */
    @JvmStatic
    fun init(app: Application): Job {
        // Reads from Koin's global properties, so Koin has to be started before init is called.
        AdConfigCache.INSTANCE.businessId = GlobalContext.get().getProperty("businessId")
        // The feed presenter needs a container, and container!! throws without one; AdManager.load
        // always passes one.
        AdManager.feedSource = AdSource(LocalFeedAdLoader()) { activity, container -> FeedAdPresenter(activity, container!!) }
        // The full-screen presenters ignore the container argument.
        AdManager.interstitialSource = AdSource(InterstitialLoader()) { activity, _ -> FullScreenRenderer(activity) }
        AdManager.localSource = AdSource(LocalInsertAdLoader()) { activity, _ -> LocalInsertRenderer(activity) }
        AdManager.rewardSource = AdSource(RewardAdLoader) { activity, _ -> RewardAdPresenter(activity) }
        app.registerActivityLifecycleCallbacks(HotSplashTrigger())
        DeviceIds.bind(app)
        // Runs in the process-wide scope, so the sync outlives any screen; the returned Job lets
        // the caller wait for it or cancel it.
        return ProcessLifecycleScope.instance().launch(Dispatchers.IO) { AdConfigSync.run() }
    }

    /** Shows the splash ad when the app comes back to the front from the background. */
    private class HotSplashTrigger : Application.ActivityLifecycleCallbacks {
        /**
         * Activities between onActivityStarted and onActivityStopped; an empty set means no screen
         * is visible.
         */
        private val started = mutableSetOf<Activity>()
        /**
         * Set only when the last visible activity stops for a reason other than a configuration
         * change.
         */
        private var wasInBackground = false

        override fun onActivityStarted(activity: Activity) {
            // Example: the user presses home, the only activity stops and the flag is set. When
            // the user comes back, that activity starts with an empty set, so the hot splash
            // launches. The splash launcher itself never triggers it.
            if (started.isEmpty() && wasInBackground && activity !is SplashAdLauncherActivity) {
                activity.startActivity(Intent(activity, HotSplashAdLauncherActivity::class.java))
            }
            started += activity
            // The activity is added and the flag cleared at once, so the
            // HotSplashAdLauncherActivity started above finds a non-empty set and a false flag and
            // does not trigger another splash.
            wasInBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            started -= activity
            // A rotation stops and restarts the activity; isChangingConfigurations keeps that from
            // counting as going to the background.
            if (started.isEmpty() && !activity.isChangingConfigurations) wasInBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
