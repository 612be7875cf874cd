/*
 * Zero-argument action for the user screen: tags 0 and 1 call UserFragment.handleCustomerAction,
 * and any other tag opens SavePathActivity. UserFragmentClickListener builds it with tag 0 for the
 * QR-code dialog and tag 3 for the permission request.
 */
package app.user

import android.content.Intent
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.zalvenor.kreplacement.ui.user.UserFragment
import kotlin.jvm.internal.Lambda

// This file consolidates the UserFragmentAction callback variants.
class UserFragmentAction(
	private val fragment: UserFragment,
	private val tag: Int
) : Lambda<Unit>(0) , Function0<Unit> {

	override fun invoke() {
		perform()
	}

	private fun perform() {
		when (tag) {
			0 -> {
				UserFragment.handleCustomerAction(fragment)
			}
			1 -> {
				UserFragment.handleCustomerAction(fragment)
			}
			else -> {
				fragment.startActivity(Intent(fragment.activity, SavePathActivity::class.java))
			}
		}
	}
}
