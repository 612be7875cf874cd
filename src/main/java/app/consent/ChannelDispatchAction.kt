/*
 * Ends an AdSession by kind: 0 closes it with NOOP, 1 calls finish, and any other kind closes it
 * with NOOP_ALT.
 */
package app.consent

import app.ad.flow.AdSession

// 按 kind 关闭或结束广告会话
class ChannelDispatchAction(private val controller: AdSession, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.close(NoOpAction.NOOP)
            1 -> controller.finish()
            else -> controller.close(NoOpAction.NOOP_ALT)
        }
    }
}
