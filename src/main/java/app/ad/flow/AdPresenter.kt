/*
 * One presenter per ad kind; the callback passed to show is the one that releases the ad, through
 * dismiss.
 */
package app.ad.flow

/** Shows a loaded ad and reports through the callback. */
interface AdPresenter {
    fun show(ad: AdInstance, callback: RenderCallback)
}
