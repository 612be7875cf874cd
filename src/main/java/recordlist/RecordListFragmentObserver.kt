/*
 * Runs a RecordListFragmentRecordCollector for the fragment each time the fragment reaches
 * CREATED, and suspends until it is destroyed.
 */
package recordlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListFragment

class RecordListFragmentObserver(private val fragment: RecordListFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { RecordListFragmentRecordCollector(fragment).invoke() }
    }
}
