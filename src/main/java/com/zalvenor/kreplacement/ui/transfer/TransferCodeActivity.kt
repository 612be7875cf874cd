package com.zalvenor.kreplacement.ui.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The sender's QR code screen: the nav host of TransferCodeFragment (its graph), with loadType as its argument. */
class TransferCodeActivity : BaseActivity(false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCommonBinding.inflate(layoutInflater).root)
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val graph = host.navController.createGraph(startDestination = "code") { fragment<TransferCodeFragment>("code") }
        host.navController.setGraph(graph, bundleOf("loadType" to intent.getIntExtra("loadType", 0)))
        // The code screen's back pops its only destination: then the screen closes.
        lifecycleScope.launch {
            host.navController.currentBackStack.dropWhile { it.isEmpty() }.first { it.isEmpty() }
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(loadType: Int, context: Context) =
            context.startActivity(Intent(context, TransferCodeActivity::class.java).putExtra("loadType", loadType))
    }
}
