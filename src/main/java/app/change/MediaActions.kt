/*
 * Connects the media screen to its loader: MediaCollectBlock collects folders through
 * MediaFlowCollector, and MediaItemsAction shows each list that arrives.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import nodes.ExpandedFileNode

/** Shows a loaded folder list on the media screen and closes its loading dialog. */
class MediaItemsAction(private val fragment: ChangeMediaFragment) : suspend (List<ExpandedFileNode>) -> Unit {
    override suspend fun invoke(list: List<ExpandedFileNode>) {
        fragment.adapter.submitList(list)
        // The loading dialog is dismissed after every list, not only the first.
        fragment.dismissLoadingDialog()
    }
}

/** Loads the media screen's folders into it (MediaFlowCollector). */
class MediaCollectBlock(private val fragment: ChangeMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(MediaFlowCollector(fragment)) { scope.collect() }
}
