/*
 * Shows the title, content and time of the memo passed in key_data, with the back button bound to
 * a ViewActionHandler.
 */
package com.zalvenor.kreplacement.ui.memo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.click.ViewActionHandler
import com.csszx.swapout.R
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** Shows the memo in key_data. */
class TravelMemoQueryActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_memo_query)
        // A hard cast: the screen requires a TravelMemoBean in key_data and throws when it is
        // absent.
        val bean = intent.getSerializableExtra("key_data") as TravelMemoBean
        findViewById<TextView>(R.id.tv_memo_title)!!.text = bean.title
        findViewById<TextView>(R.id.tv_memo_content)!!.text = bean.content
        findViewById<TextView>(R.id.tv_memo_time)!!.text = bean.shownTime
        ClickBinder.onClick(findViewById<View>(R.id.iv_back)!!, ViewActionHandler(this, 22))
    }
}
