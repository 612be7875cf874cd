/*
 * Shows the special topic layout and binds its back button to a ViewActionHandler. The screen
 * keeps no state and has no other logic.
 */
package com.zalvenor.kreplacement.ui.knowledge

import android.os.Bundle
import android.view.View
import app.ui.click.ViewActionHandler
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** The special topic page of the hardware knowledge. */
class KnowledgeSpecialActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knowledge_special)
        ClickBinder.onClick(findViewById<View>(R.id.iv_back)!!, ViewActionHandler(this, 20))
    }
}
