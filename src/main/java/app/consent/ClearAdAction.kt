/*
 * Drops the slot's ad reference and leaves the loaded, loading and failed flags as they are.
 */
package app.consent

// 清空广告位当前持有的广告
class ClearAdAction(private val owner: AdSlotState) : () -> Unit {
    override fun invoke() { owner.ad = null }
}
