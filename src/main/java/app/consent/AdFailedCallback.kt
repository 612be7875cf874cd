/*
 * Invoked when a list ad fails: it clears the slot's ad, marks the slot as failed and no longer
 * loading, then schedules an adapter refresh.
 */
package app.consent

import android.view.ViewGroup
import com.zalvenor.kreplacement.ui.main.BaseListAdAdapter

// 列表广告加载失败：清空广告并延迟刷新列表
class AdFailedCallback(
    private val owner: AdSlotState,
    private val container: ViewGroup,
    private val adapter: BaseListAdAdapter,
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
        owner.loading = false
        owner.failed = true
        // The refresh runs 500 ms later on the container, with mode 1 here and mode 0 on the
        // success path.
        container.postDelayed(AdapterRefreshTask(adapter, 1), 500L)
    }
}
