/*
 * Callback that does nothing. NOOP and NOOP_ALT are shared instances that ChannelDispatchAction
 * passes as distinct close arguments.
 */
package app.consent

// 什么也不做的回调
class NoOpAction(kind: Int) : () -> Unit {
    companion object {
        val NOOP = NoOpAction(0)
        val NOOP_ALT = NoOpAction(1)
    }
    override fun invoke() = Unit
}
