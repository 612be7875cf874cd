/*
 * Implemented by callers to learn when an ad is shown, with its pixel size, and to release it on
 * dismiss.
 */
package app.ad.flow

/** What a shown ad reports: shown (with its size), then dismissed. */
interface RenderCallback {
    fun onShown(ad: AdInstance, width: Int, height: Int)
    fun dismiss(ad: AdInstance)
}
