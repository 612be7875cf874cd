/*
 * Keeps one media type's folder tree for a picker screen and derives two row lists from it. Each
 * MediaLoadState put into source is turned into folders by ExpendItemsLoader on the IO dispatcher.
 * transformLatest drops an unfinished load when a newer state arrives. The result is held in tree,
 * which is null until the first load ends. expendedItems combines tree with the expanded counter
 * to give the visible rows, and nodes combines it with the chosen-file set. Callers seed the
 * choice with loadExpendItems and change it with the select, unselect and clear calls, which only
 * ever touch files.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.change.ExpendItemsLoader
import com.hncj.android.filemanager.model.FileItem
import repository.MediaLoadState
import repository.TransferTypes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import nodes.ExpandedFileNode
import repository.TransferRepository

/**
 * The folders of one media screen (its "loadType" argument: 1 images, 2 videos, 3 audio,
 * 4 documents), which of them are expanded, and the files chosen in them.
 */
class ExpendViewModel(val repository: TransferRepository, state: SavedStateHandle) : ViewModel() {
    /**
     * Read once from the saved-state arguments, and a missing "loadType" gives 1. typeOf also
     * turns any value other than 2, 3 or 4 into images.
     */
    private val mode: Int = state["loadType"] ?: 1
    val source = MutableStateFlow(MediaLoadState())
    /**
     * Eager sharing starts the first load as soon as the view model exists. The null initial value
     * lets filterNotNull below hold back both row lists until folders are there.
     */
    private val tree = source.transformLatest(ExpendItemsLoader(mode, this)).flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * This is only a change counter, and its number is never read. isExpanded lives on the folder
     * nodes themselves, so toggleExpanded bumps this value to make expendedItems recompute.
     */
    private val expanded = MutableStateFlow(0)
    private val files = MutableStateFlow<Set<FileItem>>(emptySet())

    /** The rows shown: each folder, followed by its files while it is expanded. */
    val expendedItems: Flow<List<ExpandedFileNode>> = combine(tree.filterNotNull(), expanded) { folders, _ ->
        folders.flatMap { if (it.isExpanded) listOf(it) + it.children else listOf(it) }
    }

    /** The chosen rows: the chosen files, after their folder when all of its files are chosen. */
    val nodes: StateFlow<List<ExpandedFileNode>> = combine(tree.filterNotNull(), files) { folders, chosen ->
        folders.flatMap { folder ->
            val picked = folder.children.filter { it.fileItem in chosen }
            // A folder only leads its picked files when every one of them is chosen. With 3 files
            // all chosen the rows are [folder, f1, f2, f3], and with 2 chosen they are just [f1,
            // f2]. An empty folder never lists itself, because picked is empty.
            if (picked.isNotEmpty() && picked.size == folder.children.size) listOf(folder) + picked else picked
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Computed when read rather than kept as a flow. It is false before the first load or when
     * there are no folders. A folder with no files passes all() without checking anything.
     */
    val isAllSelected: Boolean
        get() = tree.value.orEmpty().let { folders ->
            folders.isNotEmpty() && folders.all { folder -> folder.children.all { it.fileItem in files.value } }
        }

    /** Starts from the files chosen before. */
    fun loadExpendItems(list: List<*>) {
        // Replaces the whole choice. Entries that are not FileItem are dropped, and duplicates
        // collapse into one in the set.
        files.value = list.filterIsInstance<FileItem>().toSet()
    }

    /** Chooses the files of items (the files of the folder parent, or single files). */
    fun selectExpendItems(items: List<ExpandedFileNode>, parent: ExpandedFileNode?) =
        files.update { it + items.mapNotNull { node -> node.fileItem } }

    /**
     * Nodes without a fileItem are skipped, as in selectExpendItems.
     */
    fun unselectExpendItems(items: List<ExpandedFileNode>, parent: ExpandedFileNode?) =
        files.update { it - items.mapNotNull { node -> node.fileItem }.toSet() }

    fun clearSelection() {
        files.value = emptySet()
    }

    /** Shows or hides the files of a folder. */
    fun toggleExpanded(folder: ExpandedFileNode) {
        folder.isExpanded = !folder.isExpanded
        // The folder is changed in place, so the folder list stays the same object and tree would
        // not emit again. This counter bump is what makes expendedItems recompute.
        expanded.update { it + 1 }
    }

    /** The files of one type in the folder of that name. */
    fun loadChildren(mode: Int, folder: String): List<ExpandedFileNode> =
        repository.queryFiles(typeOf(mode)).filter { File(it.path).parentFile?.name == folder }
            .map { ExpandedFileNode(it.path, it.name, fileItem = it) }

    companion object {
        /**
         * For example, mode 3 gives AUDIO, while 0 or 5 both give IMAGE.
         */
        fun typeOf(mode: Int) = when (mode) {
            2 -> TransferTypes.VIDEO
            3 -> TransferTypes.AUDIO
            4 -> TransferTypes.DOCUMENT
            else -> TransferTypes.IMAGE
        }
    }
}
