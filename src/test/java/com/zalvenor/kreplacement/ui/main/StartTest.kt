/*
 * Covers app start. On the first run SplashActivity shows a privacy dialog; after a delay it
 * starts MainActivity and finishes. start() ticks and agrees only if that dialog is showing, idles
 * past the delay and builds MainActivity from the intent the splash started. Because of that,
 * start() can be called twice in one test to show that consent is remembered. Tabs are read from
 * the TabLayout next to the main pager.
 */
package com.zalvenor.kreplacement.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.csszx.swapout.R
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.entity.MainIndexEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The main screen's tab bar, beside the pager (the records tab has a tab bar of its own). */
    private fun tabBar(main: MainActivity) = (main.viewPager.parent as ViewGroup).children.filterIsInstance<TabLayout>().single()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the launcher, agrees to the privacy terms if asked, and opens the screen the splash hands on to. */
    private fun start(): MainActivity {
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The latest dialog may belong to an earlier start, so agreeing happens only when it is
        // showing and holds the agree checkbox.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.agree_check_box) != null }?.let {
            it.requireViewById<CheckBox>(R.id.agree_check_box).isChecked = true
            it.requireViewById<View>(R.id.agree_button).performClick()
        }
        // Runs 3.1 s of looper time so the splash's delayed start of the main screen has fired.
        idle(3100)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun firstStartAsksThePrivacyTermsAndAgreeingReachesTheFourTabs() {
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val terms = dialog.requireViewById<TextView>(R.id.tv_privacy_content)
        val text = terms.text as Spanned
        val link = text.indexOf("《用户协议》")
        // The link is found by the span over the first character of that text, and it must open
        // SimpleBrowserActivity.
        text.getSpans(link, link + 1, ClickableSpan::class.java).single().onClick(terms)
        assertEquals(SimpleBrowserActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // Agreeing without the box ticked only shows a toast and keeps the dialog open.
        dialog.requireViewById<View>(R.id.agree_button).performClick()
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.requireViewById<CheckBox>(R.id.agree_check_box).performClick()
        // Lets 600 ms of looper time pass between the tick and the next click.
        idle(600)
        dialog.requireViewById<View>(R.id.agree_button).performClick()
        assertFalse(dialog.isShowing)
        idle(3100)
        val next = shadowOf(launcher).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = tabBar(main)
        assertEquals(listOf("克隆", "互传", "传输记录", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun secondStartGoesStraightToTheSplashAndTheMainScreen() {
        start()
        // Dialogs shown so far, counted so the second start can add exactly one.
        val dialogs = ShadowDialog.getShownDialogs().size
        start()
        // only the main screen's reward dialog: the privacy terms are not asked again
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reward_claim) != null)
    }

    @Test
    fun mainIndexEventSelectsItsTab() {
        val main = start()
        // No idle follows the post, so the pager and the tab bar must both move to index 2 during
        // delivery.
        EventBus.getDefault().post(MainIndexEvent(2))
        assertEquals(2, main.viewPager.currentItem)
        assertEquals(2, tabBar(main).selectedTabPosition)
    }
}
