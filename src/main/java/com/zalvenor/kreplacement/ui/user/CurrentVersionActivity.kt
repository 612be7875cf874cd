/*
 * Builds the version screen: it shows the installed version name, routes taps on the back,
 * agreement and privacy rows to CurrentVersionListener instances told apart by the index 0, 1 or
 * 2, and fills the extra-info layout with one filing entry from Koin properties. The two URL
 * getters join a Koin property with a suffix from the app service.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import androidx.core.app.ActivityCompat
import android.view.View
import android.widget.TextView
import app.user.CurrentVersionClickListener
import app.user.IcpInfoAction
import com.csszx.swapout.R
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder
import org.koin.core.component.KoinComponent
import service.AppService
import impl.AppServiceImpl

/**
 * The app's version, its agreement and privacy policy, and its filing entries (Koin properties
 * icpNumber and icpLink), each opening its page.
 */
class CurrentVersionActivity : BaseActivity(false), KoinComponent {
    /**
     * Computed on the first read of serviceUrl or policyUrl and then kept for the life of the
     * screen.
     */
    private val suffix by lazy { (getKoin().get<AppService>() as AppServiceImpl).urlSuffix() }
    /**
     * Read anew on each access; a missing property yields only the suffix.
     */
    val serviceUrl: String get() = getKoin().getProperty("serviceUrl", "") + suffix
    val policyUrl: String get() = getKoin().getProperty("policyUrl", "") + suffix

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_version)
        ActivityCompat.requireViewById<TextView>(this, R.id.text_title).text = "当前版本"
        // A null versionName becomes empty through orEmpty, so the text is just "V".
        ActivityCompat.requireViewById<TextView>(this, R.id.text_version).text = "V" + packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        ClickBinder.onClick(ActivityCompat.requireViewById<View>(this, R.id.btn_back), CurrentVersionClickListener(this, 0))
        ClickBinder.onClick(ActivityCompat.requireViewById<View>(this, R.id.item_user_protocol), CurrentVersionClickListener(this, 1))
        ClickBinder.onClick(ActivityCompat.requireViewById<View>(this, R.id.item_privacy_protocol), CurrentVersionClickListener(this, 2))
        val icp = getKoin().getProperty("icpNumber", "")
        // An empty icpNumber hides the entry with an empty list; icpLink defaults to an empty
        // link.
        val infos = if (icp.isEmpty()) emptyList() else listOf(ExtraInfoLayout.ExtraInfo(icp, getKoin().getProperty("icpLink", "")))
        ActivityCompat.requireViewById<ExtraInfoLayout>(this, R.id.extra_info_layout).setExtraInfos(infos, IcpInfoAction(this))
    }
}
