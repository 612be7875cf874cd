/*
 * Robolectric tests of the ad paths: splash at cold and hot start, the reward dialog, the
 * tab-switch interstitial, a feed slot, config sync, request failures, and taps held behind an
 * interstitial. Ads appear as placeholder TextViews, so the tests find them by their text and tap
 * them. Time moves only when idle advances the main looper. The After step clears the ad sources,
 * so each test starts without those set by the one before.
 */
package app.ad

import com.zalvenor.kreplacement.allowStorage
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.ad.flow.AdManager
import app.ad.request.RequestFailure
import app.ad.request.RequestRunner
import app.ad.sync.AdConfigSync
import app.consent.AdBean
import cachestore.CacheStore
import com.csszx.swapout.R
import com.google.gson.Gson
import com.hncj.android.ad.activity.LocalRewardActivity
import com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.SelectAllActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.main.SplashActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoFragment
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    /**
     * Runs the main-looper tasks due in the next millis of simulated time, 100 ms by default.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Blocks the test thread until the ad SDK's init job has finished, so screens built afterwards
     * see it initialised.
     */
    private fun startAds() = runBlocking { AdSdk.init(RuntimeEnvironment.getApplication()).join() }

    /** The placeholder ad ("广告") on the screen's content, if any. */
    private fun placeholder(root: View): TextView? = when {
        // isShown also requires every ancestor to be visible and attached.
        root is TextView && root.text.toString() == "广告" && root.isShown -> root
        // Searches depth first and returns the first match among the children in index order.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { placeholder(root.getChildAt(it)) }
        else -> null
    }

    /** The full-screen ad's placeholder, laid over the screen's content, if any. */
    private fun fullScreenAd(activity: Activity) =
        activity.requireViewById<ViewGroup>(android.R.id.content).run { getChildAt(childCount - 1) as? TextView }?.takeIf { it.text.toString() == "广告" }

    /**
     * setup takes a new MainActivity through create, start and resume to visible.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stopAds() {
        AdManager.feedSource = null
        AdManager.interstitialSource = null
        AdManager.localSource = null
        AdManager.rewardSource = null
        AdLoopPlayBean().save()
    }

    @Test
    fun splashShowsAtColdAndHotStartAndHandsOnToTheMainScreen() {
        // At cold start the splash shows the privacy dialog first.
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().run {
            // The box must be ticked before agree is tapped.
            requireViewById<CheckBox>(R.id.agree_check_box).isChecked = true
            requireViewById<View>(R.id.agree_button).performClick()
        }
        idle()
        // 100 ms after agreeing, the splash holds an ad and shows its placeholder.
        assertNotNull(launcher.adRef.get())
        assertNotNull(placeholder(launcher.window.decorView))
        // After 3 more seconds the splash has started the main screen.
        idle(3000)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // Stopping and starting again is a return from the background, and the hot start opens the
        // hot splash.
        main.pause().stop()
        main.start()
        assertEquals(HotSplashAdLauncherActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFreshMainScreenShowsTheRewardDialogAndClaimingReportsSuccess() {
        startAds()
        // Dialogs are counted beforehand, so only those shown by the next build count.
        val shown = ShadowDialog.getShownDialogs().size
        // With a saved-state Bundle the activity counts as recreated, and no reward dialog is
        // shown.
        Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // A fresh main screen does show it.
        val main = main()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.requireViewById<View>(R.id.tv_reward_claim).performClick()
        idle()
        // Claiming started the reward activity, which is built from that intent.
        val reward = Robolectric.buildActivity(LocalRewardActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        placeholder(reward.get().window.decorView)!!.performClick()
        // The success toast and the closed dialog are checked after the reward screen is
        // destroyed.
        reward.pause().stop().destroy()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tabSwitchInterstitialShowsAndClosesOncePerAllowedSwitch() {
        startAds()
        val main = main()
        // Storage access is granted before the taps that need it.
        allowStorage()
        val model = main.tabSwitchAdViewModelLazy.value
        // A switch to tab 1 brings no interstitial.
        main.viewPager.currentItem = 1
        idle()
        assertNull(fullScreenAd(main))

        main.viewPager.currentItem = 0
        // Back on tab 0, the receive tap brings up a full-screen ad, and tapping the ad closes it.
        main.requireViewById<View>(R.id.btn_receive).performClick()
        idle()
        fullScreenAd(main)!!.performClick()
        // 600 ms lets the close finish before the next switch.
        idle(600)
        main.viewPager.currentItem = 2
        idle()
        // adStates[2] is true while tab 2's ad is up and false once that ad is tapped away.
        assertTrue(model.adStates[2])
        fullScreenAd(main)!!.performClick()
        idle()
        assertNull(fullScreenAd(main))
        assertFalse(model.adStates[2])

        // A switch to tab 3 right after brings none.
        main.viewPager.currentItem = 3
        idle()
        assertNull(fullScreenAd(main))
    }

    @Test
    fun feedSlotInTheListGetsItsPlaceholderAd() {
        startAds()
        // One memo in the cache gives a list with the memo at position 0 and the ad slot at 1.
        CacheStore.instance().put("TRAVEL_MEMO", Gson().toJson(listOf(TravelMemoBean("行李", "护照", 1000L, 0L))))
        val activity = Robolectric.buildActivity(TravelMemoActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.single() as TravelMemoFragment
        val slot = list.mTravelMemoAdapter.displayItems[1] as AdBean
        // The ad loads on other threads in real time, so each round runs the looper and sleeps the
        // thread, for up to 50 rounds or until the slot is loaded.
        repeat(50) {
            if (!slot.loaded) {
                idle()
                Thread.sleep(20)
            }
        }
        assertTrue(slot.loaded)
        // Lets the list bind the loaded slot before its row is read.
        idle(600)
        val row = list.binding.rcvMemoList.findViewHolderForAdapterPosition(1)!!.itemView
        assertNotNull(placeholder(row.requireViewById(R.id.viewAd)))
    }

    @Test
    fun configSyncSavesWhatTheServerAnswers() {
        // Clearing the cached config and the reported flag first shows that the sync wrote both.
        AdConfigCache.INSTANCE.adConfig = null
        AdLocalCache.INSTANCE.activeReported = false
        AdConfigSync.run()
        assertNotNull(AdConfigCache.INSTANCE.adConfig)
        assertNotNull(AdLocalCache.INSTANCE.reportBehavior)
        assertTrue(AdLoopPlayCache.canLoadLocalFeed())
        assertTrue(AdLocalCache.INSTANCE.activeReported)
        // The next re-report time lies in the future.
        assertTrue(AdLocalCache.INSTANCE.reActiveReportTime > System.currentTimeMillis())
    }

    @Test
    fun refusedAndFailedRequestsEndWithTheirCodes() {
        runBlocking {
            // A 403 with an empty body fails with the HTTP status as its code.
            val refused = RequestRunner.execute { throw HttpException(Response.error<Any>(403, "".toResponseBody())) } as RequestFailure
            assertEquals(403, refused.error.code)
            // A 500 whose body carries code 7 and msg busy fails with those values instead of 500.
            val failed = RequestRunner.execute { throw HttpException(Response.error<Any>(500, """{"code":7,"msg":"busy"}""".toResponseBody())) } as RequestFailure
            assertEquals(7, failed.error.code)
            assertEquals("busy", failed.error.message)
        }
    }

    @Test
    fun cloneTabTapsRunAfterTheAdClosesAndAfterItFails() {
        startAds()
        allowStorage()
        val main = main()
        val tab = main.supportFragmentManager.fragments.first { it is ChangeFragment }.requireView()
        idle(600)
        // The send tap waits behind the full-screen ad: nothing is started until the ad is tapped
        // away.
        tab.requireViewById<View>(R.id.btn_send).performClick()
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        fullScreenAd(main)!!.performClick()
        idle(600)
        assertEquals(SelectAllActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With no interstitial source no ad can show, and the receive tap still opens the scan
        // screen.
        AdManager.interstitialSource = null
        tab.requireViewById<View>(R.id.btn_receive).performClick()
        idle(600)
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
