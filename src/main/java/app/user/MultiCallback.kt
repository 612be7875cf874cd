/*
 * Bundles unrelated one-argument callbacks selected by tag, with target cast to a different type
 * for each tag. The tags cover finishing an activity, recording a loaded splash ad, copying ad
 * button colors, formatting a collection element, taking a substring, resuming a continuation and
 * releasing a semaphore. Only tags 5 and 6 return a value; every other path, including unknown
 * tags, returns Unit.
 */
package app.user

import app.ad.event.AdLoadedEvent
import app.ad.flow.AdInstance
import app.ad.flow.AdRegistry
import app.ad.log.AdLog
import com.allen.library.data.AttributeSetData
import kotlinx.coroutines.sync.Semaphore
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

// This file consolidates the MultiCallback callback variants.
class MultiCallback(
	private val target: Any,
	private val tag: Int
) : Lambda<Any?>(1) , Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		when (tag) {
			0 -> {
				(target as SavePathActivity).finish()
			}
			1 -> {
				onAdLoaded(p1 as AdInstance)
			}
			2 -> {
				onAdLoaded(p1 as AdInstance)
			}
			3 -> {
				customizeStyle(p1 as AttributeSetData)
			}
			4 -> {
				customizeStyle(p1 as AttributeSetData)
			}
			5 -> {
				// This is an identity check: a collection that contains itself prints "(this
				// Collection)" for that element instead of recursing.
				return if (p1 === target) "(this Collection)" else "$p1"
			}
			6 -> {
				val range = p1 as IntRange
				// The range end is inclusive: target "hello" with 1..3 gives "ell". An
				// out-of-bounds range throws.
				val buffer = (target as CharSequence).substring(range)
				return buffer
			}
			7 -> {
				val c = target as Continuation<Unit>
				c.resumeWith(Result.success(Unit))
			}
			8 -> {
				(target as Semaphore).release()
			}
		}
		return Unit
	}

	/**
	 * The ad is stored on the launcher activity through a WeakReference, then an AdLoadedEvent is
	 * posted. Tag 1 uses the hot splash activity, and other tags use SplashAdLauncherActivity.
	 */
	fun onAdLoaded(it: AdInstance) {
		when (tag) {
			1 -> {
				(target as HotSplashAdLauncherActivity).adRef = WeakReference(it)
				AdRegistry.splashAdManager().adEvents.post(AdLoadedEvent(it))
				AdLog.d(
					"CJAdSdk.AdLoad.Splash",
					"hot splash ad onAdLoaded"
				)
			}
			else -> {
				AdLog.d("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
				(target as SplashAdLauncherActivity).adRef = WeakReference(it)
				AdRegistry.splashAdManager().adEvents.post(AdLoadedEvent(it))
			}
		}
	}

	/**
	 * Each color is copied only when f.h0 returns non-null; otherwise the existing color is kept.
	 * Tag 3 reads a FeedBean, and other tags read an InsertBean.
	 */
	fun customizeStyle(p1: AttributeSetData) {
		when (tag) {
			3 -> {
				val adInfo = target as FeedBean
				val color = com.bumptech.glide.f.h0(adInfo.buttonColor)
				if (color != null) {
					p1.buttonColor = color
				}
				val adBorderColor = adInfo.buttonBorderColor
				val p1toColor = com.bumptech.glide.f.h0(adBorderColor)
				if (p1toColor != null) {
					p1.buttonBorderColor = p1toColor
				}
			}
			else -> {
				val adInfo = target as InsertBean
				val color = com.bumptech.glide.f.h0(adInfo.buttonColor)
				if (color != null) {
					p1.buttonColor = color
				}
				val adBorderColor = adInfo.buttonBorderColor
				val p1toColor = com.bumptech.glide.f.h0(adBorderColor)
				if (p1toColor != null) {
					p1.buttonBorderColor = p1toColor
				}
			}
		}
	}
}
