/*
 * Registers one shared settings observer from NavigationBarHolder on the navigationbar_is_min
 * system setting and its descendants.
 */
package ui.navbar

import android.app.Application
import android.provider.Settings

/** Told whether the navigation bar is shown. */
interface NavigationBarStateListener

interface NavigationBarController : NavigationBarStateListener {
    fun onNavigationBarChanged(shown: Boolean)
}

/** Registers the app's one navigation-bar observer (NavigationBarHolder.observer) with the settings it reads. */
object NavigationBars {
    @JvmStatic
    fun register(app: Application) {
        val observer = NavigationBarHolder.observer
        // A set application marks the observer as registered, so later calls return without
        // registering again or replacing the listeners.
        if (observer.application != null) return
        observer.application = app
        observer.listeners = ArrayList<Any?>()
        app.contentResolver.registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, observer)
    }
}
