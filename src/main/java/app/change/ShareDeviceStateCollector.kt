package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ShareDeviceActivity
import kotlinx.coroutines.CoroutineScope

class ShareDeviceStateCollector(private val activity: ShareDeviceActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs ShareDeviceButtonsBinder's block while the activity is at least STARTED, restarting it
        // after every stop.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShareDeviceButtonsBinder(activity))
    }
}
