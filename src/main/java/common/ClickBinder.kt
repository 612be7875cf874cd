/*
 * Each onClick call installs a new listener with its own timer, replacing the view's earlier
 * listener. The visibility helpers all end in show or hide, and getStatusBarHeight backs
 * StatusBarView and statusBarHeight.
 */
package common

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * View helpers: clicks that ignore a second tap within half a second (onClick, also named
 * bindClick, bind and setOnClick), and visibility (hidden views are GONE).
 */
object ClickBinder {
    private const val CLICK_INTERVAL = 500L

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) {
        // Starting at minus the interval lets the first tap through, since elapsedRealtime is
        // never negative.
        var last = -CLICK_INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Only accepted taps move last. Taps at 1000, 1300 and 1600 ms run the action at 1000
            // and 1600 and drop the one at 1300.
            if (now - last >= CLICK_INTERVAL) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = onClick(view, action)

    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) = onClick(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = onClick(view, action)

    /** A view of a row that takes no taps. */
    @JvmStatic
    fun bindView(view: View) = view.setOnClickListener(null)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    fun showIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun hideIf(view: View, hidden: Boolean) = setVisible(view, !hidden)

    /** Tabs take taps only while enabled. */
    @JvmStatic
    fun setTabLayoutEnabled(tabLayout: TabLayout, enabled: Boolean) {
        // Takes the TabLayout's first child to be the strip of tab views. If that child is not a
        // ViewGroup, nothing changes.
        val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) strip.getChildAt(i).isEnabled = enabled
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is absent, and the height then falls back to
        // 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
