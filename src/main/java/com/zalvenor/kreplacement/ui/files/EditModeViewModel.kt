/*
 * Holds the choice across pickers as a map from type number to a set of chosen values. The map is
 * always replaced as a whole, so the StateFlow emits on every change. Every change goes through
 * change, which also refreshes selectionState with the chosen set of the type last passed to
 * updateItems. Rows are reduced to stored values by pick: FileListItem, AppItem and ContactItem
 * become their file or info, and header rows are skipped. Many entry points share toggleSelectAll
 * or unselect.
 */
package com.zalvenor.kreplacement.ui.files

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apk.AppItem
import app.contact.ContactItem
import com.hncj.android.filemanager.model.FileItem
import items.FileListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The pickers' choice, per type (0 apps, 1 images, 2 videos, 3 music, 8 documents, 4 contacts):
 * FileItem, AppInfo or ContactInfo values. One instance per screen, shared by its pickers.
 */
class EditModeViewModel : ViewModel() {
    val editMode = MutableStateFlow<Map<Int, Set<Any>>>(emptyMap())

    /** The rows that selectItem and selectAllItem work on, with the chosen items of their type. */
    val selectionState = MutableStateFlow<Pair<List<Any?>, Set<Any>>>(emptyList<Any?>() to emptySet())
    /**
     * Starts at 4, so selectItem or selectAllItem called before any updateItems acts on contacts.
     */
    private var itemType = 4

    /** The chosen apps. */
    val selectedItems: StateFlow<Collection<Any>> =
        editMode.map { it[0].orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * distinctUntilChanged keeps a change to another type from emitting the same set again.
     */
    fun observeLoadType(type: Int): Flow<Set<Any>> = editMode.map { it[type].orEmpty() }.distinctUntilChanged()

    private fun change(type: Int, block: (Set<Any>) -> Set<Any>) {
        editMode.update { it + (type to block(it[type].orEmpty())) }
        // Runs after every change, even one to another type, so the set in the pair may be
        // rewritten unchanged. The rows half of the pair is kept.
        selectionState.value = selectionState.value.first to editMode.value[itemType].orEmpty()
    }

    fun select(item: Any, type: Int) = change(type) { it + item }
    fun unselect(item: Any, type: Int) = change(type) { it - item }
    fun selectFile(item: FileItem, type: Int) = select(item, type)
    fun deselectFile(item: FileItem, type: Int) = unselect(item, type)
    fun deselect(item: FileItem, type: Int) = unselect(item, type)

    /**
     * Replaces the type's whole set with the values picked from list, whatever was chosen before.
     */
    fun setAppSelectedItems(list: List<*>) = change(0) { list.mapNotNull(::pick).toSet() }
    fun setContactSelectedItems(list: List<*>) = change(4) { list.mapNotNull(::pick).toSet() }

    /** Chooses every item of the rows, or none when all of them are chosen already. */
    fun toggleSelectAll(type: Int, rows: List<*>) {
        val all = rows.mapNotNull(::pick)
        // Example: chosen {a} with rows a and b is not all contained, so the set becomes {a, b}. A
        // second call finds both and drops them, leaving {}. Empty rows count as all contained, so
        // nothing changes.
        change(type) { if (it.containsAll(all)) it - all.toSet() else it + all }
    }

    fun applySelection(type: Int, rows: List<*>) = toggleSelectAll(type, rows)
    fun applyAppSelection(type: Int, rows: List<*>) = toggleSelectAll(type, rows)
    fun selectAll(groups: Map<String, List<FileItem>>, type: Int) = toggleSelectAll(type, groups.values.flatten())

    /** A section title's box: chooses or drops the files of that section. */
    fun handleActionViewClick(title: String, groups: Map<String, List<FileItem>>, type: Int, select: Boolean) {
        val files = groups[title].orEmpty()
        // An unknown title gives an empty section, which leaves the set unchanged.
        change(type) { if (select) it + files else it - files.toSet() }
    }

    /** Takes the rows of one picker (its type) for selectItem and selectAllItem. */
    fun updateItems(type: Int, rows: List<*>) {
        itemType = type
        // Switches the type that selectItem, selectAllItem and every later change report on.
        selectionState.value = rows to editMode.value[type].orEmpty()
    }

    /** Chooses the row's item, or drops it when chosen. */
    fun selectItem(row: Any) {
        val item = pick(row) ?: return
        // Rows that pick turns into null, such as headers, are ignored.
        change(itemType) { if (item in it) it - item else it + item }
    }

    fun selectAllItem() = toggleSelectAll(itemType, selectionState.value.first)

    private fun pick(row: Any?): Any? = when (row) {
        is FileListItem -> row.fileItem
        is AppItem -> row.info
        is ContactItem -> row.info
        is items.ListItem, is app.apk.ListItem, is app.contact.ContactListItem, null -> null
        else -> row
    }
}
