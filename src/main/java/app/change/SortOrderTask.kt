/*
 * Scrolls the app list's RecyclerView back to row 0. The call is switched to the main dispatcher
 * because views may only be touched on the main thread.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** After the app list is turned round: shows its new first row. */
class SortOrderTask(private val fragment: ChangeAppFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
