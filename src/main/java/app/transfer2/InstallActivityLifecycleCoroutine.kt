/*
 * Runs an InstallLaunchJob each time the activity reaches STARTED; repeatOnLifecycle cancels the
 * job when the lifecycle drops below STARTED, and run suspends until the activity is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.InstallActivity

class InstallActivityLifecycleCoroutine(
    val activity: InstallActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InstallLaunchJob(activity, null).invoke(this, null)
        }
    }
}
