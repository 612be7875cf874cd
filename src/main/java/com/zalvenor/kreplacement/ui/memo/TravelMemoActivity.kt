/*
 * Hosts TravelMemoFragment in the container of the common layout and gives other screens a static
 * start.
 */
package com.zalvenor.kreplacement.ui.memo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/** The screen of the travel memos. */
class TravelMemoActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCommonBinding.inflate(layoutInflater).root)
        // Skipped after a restore, when the fragment manager has already put the fragment back, so
        // no second copy is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TravelMemoFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, TravelMemoActivity::class.java))
    }
}
