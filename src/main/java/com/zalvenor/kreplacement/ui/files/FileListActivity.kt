/*
 * Builds a ViewPager2 of picker fragments from PAGES, one tab for each entry, and gives each
 * fragment its type number as the "loadType" argument. The pickers reach the EditModeViewModel
 * held by this activity, and send collects every chosen value across all types. The paths are
 * built on the IO dispatcher. The JSON result goes into the injected TransferViewModel2 before
 * TransferCodeActivity starts with 1.
 */
package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.transfer.send.TransferViewModel2
import app.util.sendPaths
import com.csszx.swapout.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.view.View
import com.google.gson.Gson
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import common.ClickBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The pickers of the files to send, one tab each (images, videos, music, documents, apps,
 * contacts); they share this screen's EditModeViewModel. Send hands the chosen paths to the sender.
 */
class FileListActivity : BaseActivity(false) {
    /**
     * Scoped to this activity by Koin, so the choice survives the pager destroying and recreating
     * tab fragments.
     */
    val editModeViewModel: EditModeViewModel by viewModel()
    private val sendViewModel: TransferViewModel2 by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGES.size

            // The type decides the fragment class: 1 is images, 0 apps and 4 contacts. Types 2, 3
            // and 8 share the media fragment, which tells them apart by its argument.
            override fun createFragment(position: Int): Fragment = when (PAGES[position].second) {
                1 -> TransferImageFragment()
                0 -> TransferAppFragment()
                4 -> TransferContactsFragment()
                else -> TransferMediaFragment()
            }.apply { arguments = bundleOf("loadType" to PAGES[position].second) }
        }
        // Tab titles come from the same PAGES order as the pages, so index i names page i.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, pager) { tab, i -> tab.text = PAGES[i].first }.attach()
        ClickBinder.onClick(findViewById<View>(R.id.btn_back)!!) { finish() }
        ClickBinder.onClick(findViewById<View>(R.id.btn_send)!!) { send() }
    }

    /** Hands the chosen files to the sender as a JSON list of paths, then opens its QR code. */
    fun send() = lifecycleScope.launch {
        // Values of every type are flattened into one list, so apps, contacts and files all reach
        // sendPaths together, along with cacheDir.
        val paths = withContext(Dispatchers.IO) { sendPaths(editModeViewModel.editMode.value.values.flatten(), cacheDir) }
        // When nothing yields a path, the method stops before touching the sender.
        if (paths.isEmpty()) {
            com.bumptech.glide.f.x0(this@FileListActivity, "请选择要发送的文件", 0, 1500L, null)
            return@launch
        }
        // The paths reach the sender as one JSON string.
        sendViewModel.filePaths.value = Gson().toJson(paths)
        TransferCodeActivity.start(1, this@FileListActivity)
    }

    private companion object {
        /**
         * Pairs of tab title and type number, listed in tab order. Type 8 for documents matches
         * the numbering in EditModeViewModel.
         */
        val PAGES = listOf("图片" to 1, "视频" to 2, "音乐" to 3, "文档" to 8, "应用" to 0, "联系人" to 4)
    }
}
