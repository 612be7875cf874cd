/*
 * Builds an ExpendItemsLoader from the fragment's media type and expend view model, passes it with
 * the model's source to f.A0 and that result with Dispatchers.IO to f.K, then hands the flow to
 * f.t with a MediaItemsAction.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MediaFlowCollector(
    private val fragment: ChangeMediaFragment,
) {
    suspend fun CoroutineScope.collect() {
        val expendViewModel = fragment.expendViewModel
        val nav = fragment.mediaType
        val seed = ExpendItemsLoader(nav, expendViewModel)
        val flow = com.bumptech.glide.f.K(
            com.bumptech.glide.f.A0(expendViewModel.source, seed),
            Dispatchers.IO
        )
        com.bumptech.glide.f.t(flow, MediaItemsAction(fragment))
    }
}
