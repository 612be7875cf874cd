package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transfer2.ImportDetailHolder
import app.transfer2.ImportDetailLaunchJob
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.onClick
import kotlinx.coroutines.launch
import model.TransferRecord

/** What the clone import brought, per type; a row opens its folder. */
class ImportDetailActivity : BaseActivity(false) {
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_detail)
        findViewById<android.view.View>(R.id.btn_back)?.onClick { finish() }
        list = findViewById(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { ImportDetailLaunchJob(this@ImportDetailActivity, null).invoke(this, null) }
        }
    }

    fun showRecords(records: List<TransferRecord>) {
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = records.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(36, 36, 36, 36) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val record = records[position]
                (holder.itemView as TextView).text = "${record.name} ${record.count}项"
                holder.itemView.onClick(OpenFolderAction(record, ImportDetailHolder(this@ImportDetailActivity)))
            }
        }
    }
}
