/*
 * Hosts KnowledgeFragment in its container and binds the back button to a ViewActionHandler. Other
 * screens open it through start.
 */
package com.zalvenor.kreplacement.ui.knowledge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.click.ViewActionHandler
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** The knowledge screen: KnowledgeFragment with its hardware and software pages. */
class KnowledgeActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knowledge)
        ClickBinder.onClick(findViewById<View>(R.id.iv_back)!!, ViewActionHandler(this, 19))
        // This runs only on a fresh start. After a restore the fragment manager has already put
        // the fragment back, and replacing it again would make a new one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, KnowledgeFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, KnowledgeActivity::class.java))
    }
}
