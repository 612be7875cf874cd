/*
 * Passes ProcessLifecycleOwner's currentStateFlow and a TabSwitchStateAction built on the model to
 * com.bumptech.glide.f.t. Because collect is suspend, it must be called from a coroutine.
 */
package app.consent

import androidx.lifecycle.ProcessLifecycleOwner
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

// 收集进程生命周期状态流，交给切换插屏广告的处理逻辑
class TabSwitchAdCollector(private val model: TabSwitchInsertAdViewModel) {
    suspend fun collect() {
        com.bumptech.glide.f.t(ProcessLifecycleOwner.get().lifecycle.currentStateFlow, TabSwitchStateAction(model, null))
    }
}
