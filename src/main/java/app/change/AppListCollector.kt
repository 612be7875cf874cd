/*
 * Receives item lists, shows the empty-state layout only for an empty list, gives the AppItem
 * entries to the fragment's adapter, and then hands the edit-mode state with those entries to
 * AppListStateAction.
 */
package app.change

import app.apk.AppItem
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import common.ClickBinder

class AppListCollector(
    private val fragment: ChangeAppFragment,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        val items = value
        ChangeAppFragment.getBinding(fragment).layoutEmpty.emptyTitle.setText("没有获取应用权限")
        val emptyRoot = fragment.binding.layoutEmpty.root
        ClickBinder.setVisible(emptyRoot, items.isEmpty())
        // Entries that are not AppItem are dropped here, but they still counted in the emptiness
        // check above.
        val appList = items.filterIsInstance<AppItem>()
        fragment.adapter.submitList(appList)

        val events = fragment.editModeViewModel.editMode.asStateFlow()
        com.bumptech.glide.f.t(events, AppListStateAction(fragment, appList))
    }
}
