/*
 * Adapts a generic callback by casting its argument by kind: View for 0 and 1, Int for 2,
 * otherwise Throwable.
 */
package app.consent

import android.view.View

// 按 kind 转换参数后转发给回调；异常分支仅在消息一致时返回转换后的异常
class CallbackAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    /**
     * In the Throwable case the result is returned only if its message equals the input's message
     * or input.toString(). A throw or a failed cast yields null.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        0, 1 -> { callback(v as View); Unit }
        2 -> { callback((v as Number).toInt()); Unit }
        else -> { val inTh = v as Throwable; runCatching { val out = callback(inTh) as Throwable; if (inTh.message == out.message || out.message == inTh.toString()) out else null }.getOrNull() }
    }
}
