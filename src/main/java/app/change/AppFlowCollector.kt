/*
 * Reads the transfer view model's shared state and passes it to f.t with a lambda that forwards
 * each value to an AppListCollector's emit.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope

class AppFlowCollector(
    private val fragment: ChangeAppFragment
) {
    suspend fun CoroutineScope.collect()  {
        val state = fragment.transferViewModel.sharedState

        val listCollector = AppListCollector(fragment)
        com.bumptech.glide.f.t(state) { listCollector.emit(it) }
    }
}
