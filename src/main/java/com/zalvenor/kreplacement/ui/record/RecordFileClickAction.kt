/*
 * Opens a RecordData as an APK through RecordListFragment.openApkInstaller, but only if its file
 * still exists at data.path; otherwise y0 gets a fixed message and nothing opens.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View
import com.bumptech.glide.y0
import filemodel.RecordData
import recordlist.RecordFragmentRef
import java.io.File

class RecordFileClickAction(private val handler: RecordFragmentRef, private val data: RecordData): (View)->Unit {

    override fun invoke(it: View) {
        val fragment = handler.fragment
        val f = File(data.path)
        if (!f.exists()) {
            fragment.y0("文件被移动或已经删除")
            return
        }
        RecordListFragment.openApkInstaller(fragment, data)
    }

}
