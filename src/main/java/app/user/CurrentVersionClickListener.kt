/*
 * Maps a tag to the version screen's click actions, each opening SimpleBrowserActivity with a
 * fixed title except tag 0. Tag 0 finishes the activity, tags 2 and 3 open policyUrl, and tag 1
 * plus every other tag opens serviceUrl.
 */
package app.user

import android.view.View
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity
import kotlin.jvm.internal.Lambda

// This file consolidates the CurrentVersionClickListener callback variants.
class CurrentVersionClickListener(
	private val activity: CurrentVersionActivity,
	private val tag: Int
) : Lambda<Unit>(1) , Function1<View, Unit> {

	override fun invoke(p1: View) {
		onClick(p1)
	}

	fun onClick(it: View) {
		when (tag) {
			0 -> {
				activity.finish()
			}
			1 -> {
				SimpleBrowserActivity.start(activity, activity.serviceUrl, "用户协议")
			}
			2 -> {
				SimpleBrowserActivity.start(activity, activity.policyUrl, "隐私政策")
			}
			3 -> {
				SimpleBrowserActivity.start(activity, activity.policyUrl, "隐私政策")
			}
			else -> {
				// Tags above 3 and negative tags behave like tag 1.
				SimpleBrowserActivity.start(activity, activity.serviceUrl, "用户协议")
			}
		}
	}
}
