/*
 * Supplies, as a no-argument function, the coroutine scope tied to the whole app process
 * lifecycle, reading it from ProcessLifecycleOwner on each call.
 */
package ad.feed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

class ProcessLifecycleScope : Function0<LifecycleCoroutineScope> {

    override fun invoke(): LifecycleCoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }

    companion object {
        /**
         * This shared instance holds no state, so callers can reuse it freely.
         */
        val instance: ProcessLifecycleScope = ProcessLifecycleScope()

    }
}
