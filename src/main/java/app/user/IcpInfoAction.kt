/*
 * Supplies the action for a tapped ExtraInfoLayout entry, launched from CurrentVersionActivity.
 */
package app.user

import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity
import com.hncj.android.extrainfo.ExtraInfoLayout
import kotlin.jvm.internal.Lambda

// Opens the ICP filing link in the in-app browser.
class IcpInfoAction(
	private val activity: CurrentVersionActivity
) : Lambda<Unit>(1) , Function1<ExtraInfoLayout.ExtraInfo, Unit> {

	override fun invoke(it: ExtraInfoLayout.ExtraInfo) {
		// If link is null, the template yields the text "null" rather than failing.
		SimpleBrowserActivity.start(
			activity,
			"${it.link}",
			"ICP/IP地址/域名信息备案管理系统"
		)
	}
}
