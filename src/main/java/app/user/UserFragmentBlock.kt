/*
 * A suspend function object whose invoke returns at once without suspending, so a coroutine
 * launched with it completes immediately.
 */
package app.user

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The mine tab's block that runs each time its view reaches CREATED (kind 2). It is built with no
 * fragment and no view model, so it has nothing of the tab to load or to watch.
 */
class UserFragmentBlock(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
