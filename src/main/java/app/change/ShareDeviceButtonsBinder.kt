/*
 * Binds the share screen's two buttons to one listener class, told apart by kind: 0 for btnBack
 * and 1 for btnShare, both on the activity's binding.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ShareDeviceActivity
import common.ClickBinder
import kotlinx.coroutines.CoroutineScope

/** While the share screen is started: its back (kind 0) and share (kind 1) buttons. */
class ShareDeviceButtonsBinder(private val activity: ShareDeviceActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClickBinder.bindClick(activity.binding.btnBack, ShareDeviceClickListener(activity, 0))
        ClickBinder.bindClick(activity.binding.btnShare, ShareDeviceClickListener(activity, 1))
    }
}
