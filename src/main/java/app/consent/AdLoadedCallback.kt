/*
 * Invoked with a loaded list ad: it stores the ad in the slot state, marks the slot loaded and no
 * longer loading, then posts an adapter refresh 500 ms later.
 */
package app.consent

import android.view.ViewGroup
import app.ad.flow.AdInstance
import com.zalvenor.kreplacement.ui.main.BaseListAdAdapter

// 列表广告加载成功：记录广告并延迟刷新列表
class AdLoadedCallback(
    private val owner: AdSlotState,
    private val container: ViewGroup,
    private val adapter: BaseListAdAdapter,
) : (AdInstance, Int, Int) -> Unit {
    override fun invoke(ad: AdInstance, width: Int, height: Int) {
        owner.ad = ad
        owner.loaded = true
        owner.loading = false
        // Mode 0 is the success refresh; the failure path posts mode 1.
        container.postDelayed(AdapterRefreshTask(adapter, 0), 500L)
    }
}
