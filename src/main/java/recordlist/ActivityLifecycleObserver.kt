/*
 * Runs InitRecordListJobs for a RecordListActivity each time the activity reaches CREATED, and
 * suspends until the activity is destroyed.
 */
package recordlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ActivityLifecycleObserver(
    private val activity: RecordListActivity,
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, InitRecordListJobs(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
