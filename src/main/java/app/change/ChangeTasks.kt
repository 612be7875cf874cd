/*
 * Small coroutine blocks run by the clone screens, each calling one model. SelectAllTask has two
 * forms. The media form expands parent rows into their children before selecting them, and the
 * overview form marks every type in TITLES as chosen.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import kotlinx.coroutines.CoroutineScope
import nodes.ExpandedFileNode

/** Chooses everything: the given rows of a media screen, or every type of the clone overview. */
class SelectAllTask private constructor(
    private val expend: ExpendViewModel?,
    private val rows: List<ExpandedFileNode>,
    private val change: ChangeViewModel?,
) : suspend (CoroutineScope) -> Unit {
    constructor(model: ExpendViewModel, rows: List<ExpandedFileNode>) : this(model, rows, null)
    constructor(model: ChangeViewModel) : this(null, emptyList(), model)

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: a parent with 3 files plus a single file gives 4 nodes; the parents themselves
        // are not selected.
        expend?.selectExpendItems(rows.flatMap { if (it.isParent) it.items else listOf(it) }, null)
        // Marks every type index from 0 to TITLES.size - 1.
        change?.let { model -> ChangeViewModel.TITLES.indices.forEach { model.updateSelected(it, true) } }
    }
}

/** Drops every type of the clone overview. */
class UnselectAllTask(private val model: ChangeViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears the same range of type indices that SelectAllTask marks.
     */
    override suspend fun invoke(scope: CoroutineScope) = ChangeViewModel.TITLES.indices.forEach { model.clearSelected(it) }
}

/** Drops the files chosen on a media screen. */
class ClearSelectionTask(private val model: ExpendViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.clearSelection()
}

/** Hands the files chosen on a media screen (type 1 to 4) to the overview. */
class SubmitMediaTask(private val model: ChangeViewModel, private val type: Int, private val files: List<Any>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.submit(type, files)
}

/** Hands the apps chosen on the app screen to the overview. */
class SubmitAppsTask(private val model: ChangeViewModel, private val apps: List<Any>) : suspend (CoroutineScope) -> Unit {
    /**
     * Apps always go in as type 0, the type that AppListStateAction reads back.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.submit(0, apps)
}
