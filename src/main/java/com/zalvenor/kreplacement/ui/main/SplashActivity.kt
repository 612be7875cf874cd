/*
 * Gates the splash ad on privacy consent. Until the terms are agreed, canShowSplash shows the
 * privacy dialog and returns false. The dialog's callback then starts the ad SDK and the splash.
 * onSplashEnd opens MainActivity and closes this screen.
 */
package com.zalvenor.kreplacement.ui.main

import android.content.Intent
import app.ad.AdSdk
import app.dialog.PrivacyDialogController
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity

/** The launcher: the privacy terms at first start, then the splash ad, then the main screen. */
class SplashActivity : SplashAdLauncherActivity() {
    override fun canShowSplash(): Boolean {
        if (PrivacyDialogController.isAgreed(this)) return true
        PrivacyDialogController(this, true) {
            AdSdk.init(application)
            showSplash()
        }.show()
        return false
    }

    override fun onSplashEnd() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
