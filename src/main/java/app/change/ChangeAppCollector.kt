/*
 * Glue for the clone's app screen: one block collects the app list through AppFlowCollector, and
 * the other copies the type 0 choice into the adapter.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope

/** Loads the installed apps into the clone's app screen (AppFlowCollector). */
class ChangeAppCollector(private val fragment: ChangeAppFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(AppFlowCollector(fragment)) { scope.collect() }
}

/** Checks the chosen apps (type 0 of the selection) in the list, redrawing only the check marks. */
class AppListStateAction(private val fragment: ChangeAppFragment, private val apps: List<Any>) :
    suspend (Map<Int, Set<Any>>) -> Unit {
    override suspend fun invoke(chosen: Map<Int, Set<Any>>) {
        // Replaces the adapter's whole selection; when there is no type 0 entry, the selection
        // becomes empty.
        fragment.adapter.selectedItems.run { clear(); addAll(chosen[0].orEmpty()) }
        // Covers every row, since any row's check mark may have changed.
        fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount, 101)
    }
}
