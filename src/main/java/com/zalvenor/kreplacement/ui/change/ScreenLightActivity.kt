/*
 * Uses the whole screen as a light. The window flag keeps the display awake while the activity is
 * shown. The brightness override applies only to this window, so both end when the back button
 * finishes the activity.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import android.view.WindowManager
import com.zalvenor.kreplacement.databinding.ActivityScreenLightBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** The screen light: a white screen at full brightness that stays on. */
class ScreenLightActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScreenLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
        ClickBinder.bindClick(binding.btnBack) { finish() }
    }
}
