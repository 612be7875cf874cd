package com.zalvenor.kreplacement.ui.record

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.scope.RecordDatabaseHolder
import app.transfer.send.TransferData
import app.scope.ScopeLazyFactory
import com.hncj.android.repository.db.entity.RecordEntity
import com.hncj.android.repository.repo.record.RecordPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import recordlist.ClearSelectionJob
import recordlist.EmitSelectionStateTask

/**
 * The records screen's state, one instance per activity, shared by the tab and its two pages
 * (type 0 sent, 1 received): the records read from the store, the chosen ones, edit mode and the
 * "all chosen" flags of the select-all label.
 */
class RecordViewModel : ViewModel() {
    @JvmField val recordDatabaseHolder = RecordDatabaseHolder()
    private val lists = Array(2) { MutableStateFlow<List<RecordEntity>>(emptyList()) }
    private val selections = Array(2) { MutableStateFlow<Set<RecordEntity>>(emptySet()) }

    /** Per type: every record is chosen (the label reads 取消全选). */
    @JvmField val flagsByType = SparseBooleanArray()

    /** Select-all requests of the two pages, reset by the page that carries them out. */
    @JvmField val sentSelectAll = MutableStateFlow(false)
    @JvmField val receivedSelectAll = MutableStateFlow(false)

    /** Edit mode, read as uiState (tab) and selectionState (RecordListActivity). */
    val mutableSelection = MutableStateFlow(false)
    val uiState get() = mutableSelection
    val selectionState get() = mutableSelection

    /** Ticks when a flag changes, so the label reads the flags again. */
    val refreshFlow = MutableStateFlow(0)

    init {
        refreshRecords()
        // A transfer that ended has stored its records: read both lists again.
        viewModelScope.launch { com.bumptech.glide.e.s().get<TransferData>().isTransfer.collect { refreshRecords() } }
    }

    fun getScope() = recordDatabaseHolder
    fun recordList(type: Int) = lists[type]
    fun selectionFlow(type: Int) = selections[type]
    fun selectedRecords(type: Int) = selections[type]
    fun selectedItems(type: Int) = selections[type]

    fun setPositionSelected(type: Int, selected: Boolean) {
        flagsByType.put(type, selected)
        refreshFlow.value++
    }

    /** Asks the page of this type to choose all of its records. */
    fun requestSelectAll(type: Int) {
        (if (type == 0) sentSelectAll else receivedSelectAll).value = true
    }

    fun setSelecting(selecting: Boolean) {
        mutableSelection.value = selecting
    }

    fun setEditMode(editing: Boolean) {
        viewModelScope.launch { EmitSelectionStateTask(this@RecordViewModel, editing)() }
    }

    /** Leaves edit mode and drops the choice of both pages. */
    fun cancelEdit() {
        com.bumptech.glide.e.w(viewModelScope, null, null, ClearSelectionJob(this, null), 3)
        refreshFlow.value++
    }

    /** Reads both lists again (after a delete or a transfer) and leaves edit mode. */
    fun refreshRecords() {
        cancelEdit()
        viewModelScope.launch {
            for (type in 0..1) lists[type].value = load(type)
        }
    }

    /** All records of the type, newest first, read from the store in pages of PAGE_SIZE. */
    private suspend fun load(type: Int): List<RecordEntity> {
        val source = ScopeLazyFactory(0, recordDatabaseHolder, type == 0)() as RecordPagingSource
        val list = ArrayList<RecordEntity>()
        var key: Int? = null
        do {
            val params = if (key == null) PagingSource.LoadParams.Refresh<Int>(null, PAGE_SIZE, false)
            else PagingSource.LoadParams.Append(key, PAGE_SIZE, false)
            val page = source.load(params) as? PagingSource.LoadResult.Page ?: break
            list += page.data
            key = page.nextKey
        } while (key != null)
        return list
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
