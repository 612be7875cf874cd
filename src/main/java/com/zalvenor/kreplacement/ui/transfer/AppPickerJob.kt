package com.zalvenor.kreplacement.ui.transfer

import app.apk.AppInfo
import app.transfer2.TransferAppStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Feeds the app picker: the installed apps, and the chosen ones checked. */
class AppPickerJob(private val fragment: TransferAppFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.observeLoadType(fragment.loadType).collect { chosen ->
                fragment.adapter.selectedItems.clear()
                fragment.adapter.selectedItems.addAll(chosen.filterIsInstance<AppInfo>())
                fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount, 101)
            }
        }
        TransferAppStateCollector(fragment).collect()
    }
}
