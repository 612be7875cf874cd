// Part of the stand-in for the maker's ad library (CJAdSdk): what its splash screens run, the library's
// SplashAdFlow with a placeholder splash ad (no network). The ad shows until tapped or for three
// seconds; then, or when no ad loads, the splash ends.
package com.hncj.android.ad.core.splash

import android.app.Activity
import android.view.ViewGroup
import app.ad.flow.AdInstance
import app.ad.flow.AdLoaded
import app.ad.flow.AdLoader
import app.ad.flow.AdPresenter
import app.ad.flow.AdResult
import app.ad.flow.RenderCallback
import app.ad.flow.SplashAdFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object SplashAdRunner {
    private const val SHOW_MILLIS = 3000L

    private val loader = object : AdLoader {
        override suspend fun load(activity: Activity): AdResult = AdLoaded(SplashAd(activity))
    }

    @JvmStatic
    fun run(activity: Activity, container: ViewGroup, onLoaded: (AdInstance) -> Any?, onEnd: () -> Unit) {
        val presenter = object : AdPresenter {
            override fun show(ad: AdInstance, callback: RenderCallback) {
                val view = ad.adView ?: return callback.dismiss(ad)
                container.addView(view)
                callback.onShown(ad, view.width, view.height)
                val close = Runnable {
                    if (ad.adView != null) {
                        ad.destroy()
                        callback.dismiss(ad)
                    }
                }
                view.setOnClickListener { close.run() }
                view.postDelayed(close, SHOW_MILLIS)
            }
        }
        val callback = object : RenderCallback {
            override fun onShown(ad: AdInstance, width: Int, height: Int) {}
            override fun dismiss(ad: AdInstance) = onEnd()
        }
        MainScope().launch { SplashAdFlow(loader, activity, { onLoaded(it) }, presenter, callback, onEnd) }
    }
}
