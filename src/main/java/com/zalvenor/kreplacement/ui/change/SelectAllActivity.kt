/*
 * An empty container activity that puts SelectAllFragment into R.id.fragment_container the first
 * time it is created.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/** Hosts the clone overview; its pickers replace it in the same container. */
class SelectAllActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCommonBinding.inflate(layoutInflater).root)
        // Skipped on recreation, because the fragment manager restores the fragment itself;
        // replacing it again would build a fresh copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SelectAllFragment()).commitNow()
        }
    }
}
