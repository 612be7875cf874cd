/*
 * Adapts a TravelMemoFragmentCallback to a LiveData Observer and forwards each emitted value to
 * it.
 */
package app.memo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 TravelMemoFragment 的回调包装为 LiveData 的 Observer。
 */
class FunctionObserverDelegate(
    private val callback: TravelMemoFragmentCallback,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
    callback(value)
}
    override fun getFunctionDelegate(): Function<*> =
    callback
    /**
     * Two delegates that wrap equal callbacks compare equal and hash alike, because both methods
     * use only the wrapped function.
     */
    override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
}
    override fun hashCode(): Int {
    return functionDelegate.hashCode()
}
}
