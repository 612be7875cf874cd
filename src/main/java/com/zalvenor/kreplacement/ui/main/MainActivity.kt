/*
 * Builds the four-tab pager and its tab bar, lets EventBus events switch the page, and shows the
 * tab-switch interstitial. On each page change, the requested flag and per-tab adStates of the
 * shared TabSwitchInsertAdViewModel decide whether the ad shows. TabSwitchAdCollector, collected
 * in lifecycleScope, works on the same model instance. The reward dialog shows once on a fresh
 * start.
 */
package com.zalvenor.kreplacement.ui.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ad.flow.AdManager
import app.consent.AdController
import app.consent.AdHost
import app.consent.ConsentDialogAction
import app.consent.ResetTabAdAction
import app.consent.TabSwitchAdCollector
import app.dialog.ToastDialog
import com.csszx.swapout.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvenor.kreplacement.entity.MainIndexEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The main screen: the four tabs in a pager with their tab bar, and the tab-switch interstitial. */
class MainActivity : BaseActivity(false) {
    /**
     * Resolved through Koin's viewModel delegate on the first read of value. The model outlives
     * rotation, and the page callback and the collector share it.
     */
    val tabSwitchAdViewModelLazy: Lazy<TabSwitchInsertAdViewModel> = viewModel()
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = findViewById(R.id.view_pager)!!
        viewPager.adapter = MainPagerAdapter(this)
        // With the limit equal to the tab count, every page stays built once made, so switching
        // tabs does not rebuild it.
        viewPager.offscreenPageLimit = MainPagerAdapter.tabs.size
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, viewPager) { tab, position ->
            tab.text = MainPagerAdapter.tabs[position].first
            tab.setIcon(MainPagerAdapter.tabs[position].second)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTabSwitchAd(position)
        })
        lifecycleScope.launch { TabSwitchAdCollector(tabSwitchAdViewModelLazy.value).collect() }
        // Registered in onCreate and unregistered in onDestroy, so events arrive for as long as
        // the activity exists.
        EventBus.getDefault().register(this)
        // Not repeated after a configuration change, because savedInstanceState is then non-null.
        if (savedInstanceState == null) showRewardDialog()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainIndexEvent(event: MainIndexEvent) {
        // When the page actually changes, this fires onPageSelected, so a switch by event can show
        // the interstitial just as a tap does.
        viewPager.currentItem = event.index
    }

    /** The interstitial of a tab switch, when a tab has requested it and none is on screen for the tab. */
    private fun showTabSwitchAd(position: Int) {
        val model = tabSwitchAdViewModelLazy.value
        // Example: requested is true, adStates[2] is false, and the user switches to tab 2. Both
        // flags flip and the ad shows. Another switch before a new request finds requested false
        // and returns.
        if (!model.requested || model.adStates[position]) return
        model.requested = false
        model.adStates[position] = true
        val reset = ResetTabAdAction(this, position)
        // The same ResetTabAdAction is given to AdManager and is also run from the trailing
        // callback.
        AdManager.showAd(1, this, reset) { reset() }
    }

    /** The reward dialog: claim or support by watching a reward ad. */
    fun showRewardDialog() {
        ToastDialog(this, ConsentDialogAction(AdController(AdHost(this), 2), this)).show()
    }
}
