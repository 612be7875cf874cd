package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.transfer2.InstallActivityLifecycleCoroutine
import app.ui.click.ViewActionHandler
import com.csszx.swapout.R
import common.onClick
import com.zalvenor.kreplacement.databinding.ActivityInstallBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/** Shows qrContent (the Koin property "qrContent": where to get the app) as a QR code; back closes it. */
class InstallActivity : BaseActivity(false) {
    lateinit var binding: ActivityInstallBinding
    @JvmField var qrContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requireViewById<android.view.View>(R.id.btn_back).onClick(ViewActionHandler(this, 26))
        qrContent = getKoin().getProperty("qrContent", "")
        lifecycleScope.launch { InstallActivityLifecycleCoroutine(this@InstallActivity).run() }
    }
}
