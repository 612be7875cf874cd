/*
 * On the IO dispatcher, loads into all everything the repository finds for each type, then refresh
 * derives one overview row per type into items. submit and the calls built on it replace a type's
 * choice and refresh again, so items tracks every change. Before loading ends the lists are empty,
 * so select-all chooses nothing.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apk.AppInfo
import app.apk.AppItem
import app.contact.ContactInfo
import app.contact.ContactItem
import com.hncj.android.filemanager.model.FileItem
import common.SelectAllItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.TransferRepository

/**
 * The clone's choice, by type (0 apps, 1 images, 2 videos, 3 audio, 4 documents, 5 contacts):
 * what the phone holds, what is chosen, and the overview rows made of both.
 */
class ChangeViewModel(private val repository: TransferRepository) : ViewModel() {
    private val all = MutableList<List<Any>>(TITLES.size) { emptyList() }
    private val selected = List(TITLES.size) { MutableStateFlow<Collection<Any>>(emptyList()) }
    val items = MutableStateFlow<List<SelectAllItem>>(emptyList())
    val appSelectedItems: StateFlow<Collection<Any>> get() = selected[0]
    val contactSelectedItems: StateFlow<Collection<Any>> get() = selected[5]

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Only AppItem rows are kept and unwrapped to their info; other row kinds are dropped,
            // and the contact line below does the same with ContactItem.
            all[0] = repository.appRows().filterIsInstance<AppItem>().map { it.info }
            for (type in 1..4) all[type] = repository.queryFiles(ExpendViewModel.typeOf(type))
            all[5] = repository.contactRows().filterIsInstance<ContactItem>().map { it.info }
            refresh()
        }
    }

    /**
     * type must be 0 to 5; any other value throws IndexOutOfBoundsException.
     */
    fun itemsOf(type: Int): StateFlow<Collection<Any>> = selected[type]

    /** Chooses the given items of a type. */
    fun submit(type: Int, list: Collection<Any>) {
        // toList copies the caller's collection, so later changes to it leave the stored choice
        // alone.
        selected[type].value = list.toList()
        refresh()
    }

    /** Chooses all or none of a type. */
    fun updateSelected(type: Int, selectAll: Boolean) = submit(type, if (selectAll) all[type] else emptyList())

    fun clearSelected(type: Int) = updateSelected(type, false)

    /** True when every type that the phone holds is chosen whole. */
    fun isAllSelected() = all.any { it.isNotEmpty() } && all.indices.all { selected[it].value.size == all[it].size }

    private fun refresh() {
        items.value = TITLES.indices.map { type ->
            val chosen = selected[type].value
            val apps = chosen.filterIsInstance<AppInfo>()
            val files = chosen.filterIsInstance<FileItem>()
            // Each row carries only the list that fits its type and null for the others. The size
            // sums every chosen app and file, so two chosen images of 100 and 300 give 400, and
            // contacts add nothing.
            SelectAllItem(
                type, TITLES[type], apps.takeIf { type == 0 }, files.takeIf { type in 1..4 },
                chosen.filterIsInstance<ContactInfo>().takeIf { type == 5 }, all[type].size,
                apps.sumOf { it.size } + files.sumOf { it.size },
            )
        }
    }

    companion object {
        /**
         * The index is the type, and the list's size fixes how many lists and flows exist.
         */
        val TITLES = listOf("应用", "图片", "视频", "音频", "文档", "联系人")
    }
}
