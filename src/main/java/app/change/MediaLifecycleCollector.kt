/*
 * Runs MediaCollectBlock each time the fragment's lifecycle reaches CREATED and cancels it when
 * the lifecycle drops below that state; repeatOnLifecycle suspends until the lifecycle is
 * destroyed.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope

class MediaLifecycleCollector(
    private val fragment: ChangeMediaFragment
) {
    suspend fun CoroutineScope.collect() {
        val state = Lifecycle.State.CREATED
        fragment.repeatOnLifecycle(state, MediaCollectBlock(fragment))
    }
}
