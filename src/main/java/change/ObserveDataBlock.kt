/*
 * A suspend function object that, when invoked, collects through a TabSwitchAdCollector built on
 * the tab's view model. It returns only when that collection ends.
 */
package change

import app.consent.TabSwitchAdCollector
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The clone tab's observation: the tab-switch interstitial follows the app's lifecycle. */
class ObserveDataBlock(private val fragment: ChangeFragment, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TabSwitchAdCollector(ChangeFragment.viewModelOf(fragment)).collect()
}
