/*
 * Maps a tag to the user screen's clicks: feedback, the customer QR-code dialog, the version
 * screen, the agreement and policy pages, and by default a permission request. The dialog and
 * permission cases pass a UserFragmentAction onward instead of acting directly.
 */
package app.user

import android.content.Intent
import android.view.View
import util.DialogUtils
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity
import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import com.zalvenor.kreplacement.ui.user.UserFragment
import kotlin.jvm.internal.Lambda

// This file consolidates the UserFragmentClickListener callback variants.
class UserFragmentClickListener(
	private val fragment: UserFragment,
	private val tag: Int
) : Lambda<Unit>(1) , Function1<View, Unit> {

	override fun invoke(p1: View) {
		onClick(p1)
	}

	fun onClick(it: View) {
		when (tag) {
			0 -> {
				fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
			}
			1 -> {
				CustomerQRCodeDialog(
            fragment.requireContext(),
            UserFragmentAction(fragment, 0)
        ).show()
			}
			2 -> {
				fragment.startActivity(Intent(fragment.activity, CurrentVersionActivity::class.java))
			}
			3 -> {
				// requireContext throws IllegalStateException if the fragment is detached.
				SimpleBrowserActivity.start(fragment.requireContext(), fragment.serviceUrl, "用户协议")
			}
			4 -> {
				SimpleBrowserActivity.start(fragment.requireContext(), fragment.policyUrl, "隐私政策")
			}
			else -> {
				// Tag 3 falls into UserFragmentAction's else branch, so SavePathActivity opens
				// when DialogUtils invokes it.
				DialogUtils.requestPermission(
            fragment.requireActivity(),
            UserFragmentAction(fragment, 3)
        )
			}
		}
	}
}
