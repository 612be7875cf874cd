/*
 * Suspend block that runs ChangeAppCollector's block on the fragment's lifecycle, restarting it
 * whenever the lifecycle reaches CREATED again.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope

class ChangeAppStateCollector(private val fragment: ChangeAppFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeAppCollector(fragment))
    }
}
