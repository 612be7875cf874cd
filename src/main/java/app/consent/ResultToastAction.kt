/*
 * Result callback that expects a numeric code. On 200 it runs the action, then passes the activity
 * and a message chosen by kind to f.z0. Other codes do nothing, and a non-number throws.
 */
package app.consent

import com.zalvenor.kreplacement.ui.main.MainActivity

// 请求结果为 200 时执行回调并提示成功
class ResultToastAction(private val action: () -> Unit, private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) { val code = (p1 as Number).toInt(); when (kind) {
        0 -> if(code==200) { action(); com.bumptech.glide.f.z0(activity, "领取成功") }
        else -> if(code==200) { action(); com.bumptech.glide.f.z0(activity, "支持成功") }
    } }
}
