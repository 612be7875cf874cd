/*
 * Inflates its layout and hands the rest to ShareDeviceStateCollector. The collector is launched
 * in lifecycleScope, so its work is cancelled when the activity is destroyed.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.change.ShareDeviceStateCollector
import com.zalvenor.kreplacement.databinding.ActivityShareDeviceBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/** Shares this app with another phone: its APK through the share sheet. */
class ShareDeviceActivity : BaseActivity(false) {
    /**
     * Public so code outside the class can reach the views. It is assigned before the launch
     * below.
     */
    lateinit var binding: ActivityShareDeviceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch(block = ShareDeviceStateCollector(this))
    }
}
