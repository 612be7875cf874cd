/*
 * Builds the save-path screen: a title, a back button handled by MultiCallback, and a list of rows
 * from SavePathAdapter.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import androidx.core.app.ActivityCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.MultiCallback
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** Where received files are kept: the seven save folders. */
class SavePathActivity : BaseActivity(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_path)
        ActivityCompat.requireViewById<TextView>(this, R.id.text_title).text = "保存路径"
        // Index 0 here; the splash screens pass 1 or 2 to the same MultiCallback type.
        ClickBinder.onClick(ActivityCompat.requireViewById<View>(this, R.id.btn_back), MultiCallback(this, 0))
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.recycler_view).apply {
            // A RecyclerView draws no rows without a layout manager; this one stacks them
            // vertically.
            layoutManager = LinearLayoutManager(this@SavePathActivity)
            adapter = SavePathAdapter()
        }
    }
}
