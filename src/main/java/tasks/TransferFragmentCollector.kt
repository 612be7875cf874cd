/*
 * When run in a coroutine, it collects the tab-switch ad state of the fragment's view model
 * through TabSwitchAdCollector.
 */
package tasks

import app.consent.TabSwitchAdCollector
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The transfer tab's observer: the tab-switch ad state, while the tab's view lives. */
class TransferFragmentCollector(private val fragment: TransferFragment, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        TabSwitchAdCollector(fragment.tabSwitchViewModel.value as TabSwitchInsertAdViewModel).collect()
}
