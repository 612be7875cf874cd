/*
 * Pins BaseFragment's contract using a fragment that overrides every hook only to record its name.
 * show() adds the fragment to a plain FragmentActivity's content view with commitNow, so its view
 * and hooks have run by the time it returns. The tests check that the binding's root is the
 * fragment's view and that each hook runs exactly once in a fixed order. They also check that
 * EventBus delivery stops once the fragment is removed, and that withStoragePermission runs its
 * action only when storage access is granted, requesting permission otherwise.
 */
package com.zalvenor.kreplacement.ui.main

import com.zalvenor.kreplacement.allowStorage
import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /**
     * Wraps a FrameLayout built in code, so the test fragment needs no layout resource.
     */
    class RootBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    /** Records each hook; its binding comes from the last builder of the chain. */
    class HookFragment : BaseFragment<RootBinding>() {
        val calls = mutableListOf<String>()
        var events = 0

        /**
         * Returns the plain ViewBinding type, yet the test expects the fragment's binding and
         * viewBinding to be this same object.
         */
        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
            calls += "createViewBinding"
            return RootBinding(FrameLayout(inflater.context))
        }

        override fun initView() { calls += "initView" }
        override fun initViews() { calls += "initViews" }
        override fun initListener() { calls += "initListener" }
        override fun setClickListeners() { calls += "setClickListeners" }
        override fun setListeners() { calls += "setListeners" }
        override fun observeData() { calls += "observeData" }
        override fun observeState() { calls += "observeState" }
        override fun initObserver() { calls += "initObserver" }
        override fun collectData() { calls += "collectData" }
        override fun loadData() { calls += "loadData" }
        override fun initAd() { calls += "initAd" }
        override fun showAd() { calls += "showAd" }
        override fun loadAd() { calls += "loadAd" }

        @Subscribe
        fun onEvent(event: String) { events++ }
    }

    private fun show(fragment: BaseFragment<*>): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the view exists and the hooks have run before
        // show() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun showsItsLayoutAndRunsEachHookOnceInOrder() {
        val fragment = HookFragment()
        val activity = show(fragment)

        assertSame(fragment.binding.root, fragment.requireView())
        assertSame(fragment.binding, fragment.viewBinding)
        assertSame(activity.findViewById<ViewGroup>(android.R.id.content), fragment.requireView().parent)
        assertEquals(
            listOf(
                "createViewBinding", "initView", "initViews", "initListener", "setClickListeners", "setListeners",
                "observeData", "observeState", "initObserver", "collectData", "loadData", "initAd", "showAd", "loadAd",
            ),
            fragment.calls,
        )
    }

    @Test
    fun subscriberGetsEventsWhileItsViewExists() {
        val fragment = HookFragment()
        val activity = show(fragment)
        EventBus.getDefault().post("shown")
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        EventBus.getDefault().post("removed")
        // Only the post made before removal may arrive, so the fragment must be unregistered once
        // it is removed.
        assertEquals(1, fragment.events)
    }

    @Test
    fun storageActionRunsWithAccessAndAsksWithout() {
        val fragment = HookFragment()
        val activity = show(fragment)
        var runs = 0

        // Without access the action is not run; instead a permission request that includes
        // READ_MEDIA_IMAGES is recorded.
        fragment.withStoragePermission { runs++ }
        assertEquals(0, runs)
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull(asked)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in asked.requestedPermissions)

        allowStorage()
        // With access granted, the same call runs the action right away.
        fragment.withStoragePermission { runs++ }
        assertEquals(1, runs)
    }
}
