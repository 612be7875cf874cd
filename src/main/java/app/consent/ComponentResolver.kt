/*
 * Resolves an instance by kind by passing a class to get on the object that com.bumptech.glide.f.P
 * returns for the given callbacks. Kinds 0 and 2 both request DataViewModel, 3 requests
 * DialogManager and 4 requests TransferViewModel2. Kind 1 and any other value request
 * CommonService.
 */
package app.consent

import android.content.ComponentCallbacks
import app.dialog.DialogManager
import app.service.CommonService
import app.transfer.send.TransferViewModel2
import com.zalvenor.kreplacement.ui.main.DataViewModel

// 按 kind 从依赖容器中取出对应实例
class ComponentResolver(private val callbacks: ComponentCallbacks, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> com.bumptech.glide.f.P(callbacks).get(DataViewModel::class, null, null)
        1 -> com.bumptech.glide.f.P(callbacks).get(CommonService::class, null, null)
        2 -> com.bumptech.glide.f.P(callbacks).get(DataViewModel::class, null, null)
        3 -> com.bumptech.glide.f.P(callbacks).get(DialogManager::class, null, null)
        4 -> com.bumptech.glide.f.P(callbacks).get(TransferViewModel2::class, null, null)
        else -> com.bumptech.glide.f.P(callbacks).get(CommonService::class, null, null)
    }
}
