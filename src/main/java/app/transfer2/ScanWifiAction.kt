/*
 * With mode 0 it opens the system Wi-Fi settings screen; with any other mode it re-enables the
 * activity's scanner.
 */
package app.transfer2

import android.content.Intent
import android.provider.Settings
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

class ScanWifiAction(private val activity: ScanActivity, private val mode: Int) :

    Function0<Unit> {

    override fun invoke() {

        if(mode == 0) {
            activity.viewModel.javaClass
            activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } else activity.scanner.enabled = true
    }
}
