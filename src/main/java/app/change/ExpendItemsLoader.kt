/*
 * Builds the expandable folder tree for one media type and emits it once to a flow collector. The
 * view model's repository supplies the folders, and the view model loads each folder's children.
 * The resulting nodes are all marked as parents.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import nodes.ExpandedFileNode
import repository.MediaLoadState
import repository.TransferTypes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ExpendItemsLoader(
    private val mode: Int,
    private val viewModel: ExpendViewModel
) : suspend (FlowCollector<List<ExpandedFileNode>>, MediaLoadState) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<ExpandedFileNode>>,
        state: MediaLoadState
    ) {
        val result = mutableListOf<ExpandedFileNode>()
        // Mode 1–4 maps to image, video, audio and document, so mode 3 gives AUDIO, while 0, 5 or
        // any other value falls back to IMAGE.
        val type = when (mode) {
            1 -> TransferTypes.IMAGE
            2 -> TransferTypes.VIDEO
            3 -> TransferTypes.AUDIO
            4 -> TransferTypes.DOCUMENT
            else -> TransferTypes.IMAGE
        }
        val repository = viewModel.repository
        val files = repository.loadFolders(type)
        // One expandable node per non-empty folder; the id keeps the folder's original index
        files.forEachIndexed { index, file ->
            if (file.count >= 1) {
                // With folder counts [0, 4, 2] this yields the nodes parent1 and parent2, with no
                // parent0.
                val id = "parent$index"
                val children = viewModel.loadChildren(mode, file.name)
                result.add(
                    ExpandedFileNode(
                        id = id,
                        name = file.name,
                        count = file.count,
                        isParent = true,
                        children = children
                    )
                )
            }
        }
        // The list is emitted once, only after every folder has been processed; an empty list is
        // still emitted when no folder has files.
        collector.emitAll(flowOf(result))
    }
}
