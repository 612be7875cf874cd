/*
 * Action that does nothing, for a dialog button that needs no work.
 */
package app.memo

/**
 * 弹窗按钮的空回调。
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
