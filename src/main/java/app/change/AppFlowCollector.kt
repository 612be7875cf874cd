package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope

class AppFlowCollector(
    private val fragment: ChangeAppFragment
) {
    suspend fun CoroutineScope.collect()  {
        // lazyHolderM must hold a TransferViewModel, or the cast throws ClassCastException.
        val state = (fragment.lazyHolderM.value as TransferViewModel).sharedState

        // One collector instance handles every emission of sharedState.
        val listCollector = AppListCollector(fragment)
        com.bumptech.glide.f.t(state) { listCollector.emit(it) }
    }
}
