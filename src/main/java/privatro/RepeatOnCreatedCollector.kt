/*
 * Starts RepeatOnCreatedBlock for this fragment each time its lifecycle reaches CREATED, and
 * cancels it whenever the lifecycle falls below that state.
 */
package privatro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.YPrivaTroFragment

/**
 * 在 CREATED 状态下重复执行收集块。
 */
suspend fun YPrivaTroFragment.repeatOnCreated(
) {
    repeatOnLifecycle(Lifecycle.State.CREATED, RepeatOnCreatedBlock(this, null) as suspend CoroutineScope.() -> Unit)
}
