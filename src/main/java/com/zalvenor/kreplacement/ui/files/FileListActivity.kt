package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.apk.AppInfo
import app.contact.ContactInfo
import app.transfer.send.TransferViewModel2
import com.csszx.swapout.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.view.View
import com.google.gson.Gson
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import common.ClickBinder
import java.io.File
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
    val editModeViewModel: EditModeViewModel by viewModel()
    private val sendViewModel: TransferViewModel2 by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGES.size

            override fun createFragment(position: Int): Fragment = when (PAGES[position].second) {
                1 -> TransferImageFragment()
                0 -> TransferAppFragment()
                4 -> TransferContactsFragment()
                else -> TransferMediaFragment()
            }.apply { arguments = bundleOf("loadType" to PAGES[position].second) }
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, pager) { tab, i -> tab.text = PAGES[i].first }.attach()
        ClickBinder.onClick(findViewById<View>(R.id.btn_back)!!) { finish() }
        ClickBinder.onClick(findViewById<View>(R.id.btn_send)!!) { send() }
    }

    /** Hands the chosen files to the sender as a JSON list of paths, then opens its QR code. */
    fun send() = lifecycleScope.launch {
        val paths = withContext(Dispatchers.IO) { chosenPaths() }
        if (paths.isEmpty()) {
            com.bumptech.glide.f.x0(this@FileListActivity, "请选择要发送的文件", 0, 1500L, null)
            return@launch
        }
        sendViewModel.filePaths.value = Gson().toJson(paths)
        TransferCodeActivity.start(1, this@FileListActivity)
    }

    /** The paths of the chosen files and apps; chosen contacts go into one vCard file. */
    fun chosenPaths(): List<String> {
        val chosen = editModeViewModel.editMode.value.values.flatten()
        val contacts = chosen.filterIsInstance<ContactInfo>()
        val vcf = File(cacheDir, "联系人.vcf").takeIf { contacts.isNotEmpty() }?.apply {
            writeText(contacts.joinToString("") { c ->
                "BEGIN:VCARD\nVERSION:3.0\nFN:${c.name}\n" + c.phones.joinToString("") { "TEL:$it\n" } + "END:VCARD\n"
            })
        }
        return chosen.mapNotNull { (it as? FileItem)?.path ?: (it as? AppInfo)?.labeledCopy(File(cacheDir, "apk")) } + listOfNotNull(vcf?.path)
    }

    private companion object {
        val PAGES = listOf("图片" to 1, "视频" to 2, "音乐" to 3, "文档" to 8, "应用" to 0, "联系人" to 4)
    }
}
