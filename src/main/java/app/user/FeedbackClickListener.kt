/*
 * Handles feedback-screen clicks: tag 0 closes the activity. Any other tag shows a progress dialog
 * and runs a timed sequence that ends by finishing the activity.
 */
package app.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Lambda

// This file consolidates the FeedbackClickListener callback variants.
class FeedbackClickListener(
	private val activity: FeedbackActivity,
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
			else -> {
				activity.binding.firstOptionCheck.isChecked
				activity.binding.secondOptionCheck.isChecked
				activity.binding.thirdOptionCheck.isChecked
				activity.dialog.show("上传反馈中", true)
				// The coroutine is tied to lifecycleScope, so destroying the activity cancels it
				// mid-delay. The order is a 666 ms wait, FeedbackUploadedBlock on Main, a 222 ms
				// wait, then finish.
				activity.lifecycleScope.launch(Dispatchers.IO) {
					delay(666L)
					withContext(Dispatchers.Main, FeedbackUploadedBlock(activity, null))
					delay(222L)
					activity.finish()
				}
			}
		}
	}
}
