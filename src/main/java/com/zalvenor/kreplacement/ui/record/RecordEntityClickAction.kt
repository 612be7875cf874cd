/*
 * Opens the file behind a clicked RecordEntity and picks the viewer by data.type. Nothing happens
 * while the fragment's loadType is 0; otherwise the file at data.path must still exist. Type 1
 * goes to OpenImagePreview, type 2 to VideoPreViewActivity, type 0 to
 * RecordListFragment.openApkInstaller, and any other type to a generic ACTION_VIEW intent.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.y0
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.hncj.android.repository.db.entity.RecordEntity
import fallbacks.FallbackAction
import filemodel.ImageFile
import kotlinx.coroutines.launch
import recordlist.OpenImagePreview
import recordlist.RecordFragmentRef
import java.io.File

class RecordEntityClickAction(private val handler: RecordFragmentRef, private val entity: RecordEntity) : (View)->Unit {

    override fun invoke(it: View) {
        val fragment = handler.fragment
        if (fragment.loadType != 0) {
            val data = entity.data
            val f = File(data.path)
            // A missing file ends the click after y0 gets a fixed message, so no viewer opens on a
            // stale path.
            if (!f.exists()) {
                fragment.y0("文件被移动或已经删除")
                return
            }
            when (data.type) {
                1 -> {
                    com.bumptech.glide.e.w(fragment.lifecycleScope, null, null, OpenImagePreview(fragment, ImageFile(data.path), null), 3)
                }

                2 -> {
                    VideoPreViewActivity.open(
                        fragment.requireContext(),
                        data.name,
                        data.path
                    )

                }

                0 -> {
                    RecordListFragment.openApkInstaller(fragment, data)

                }

                else -> {
                    val context = fragment.requireContext()
                    val runnable = FallbackAction(fragment, 9)
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // This branch uses data.url rather than data.path, and the read grant lets
                        // the receiving app open that URI.
                        setDataAndType(Uri.parse(data.url), data.mimeType)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // startActivity throws when no installed app handles the intent, so
                        // FallbackAction runs instead.
                        runnable()
                    }
                }
            }
        }
    }

}
