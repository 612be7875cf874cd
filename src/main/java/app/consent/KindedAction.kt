/*
 * Forwards invoke to the wrapped no-argument action and returns its result.
 */
package app.consent

// 包装一个无参回调，调用时原样执行
class KindedAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action.invoke()
}
