/*
 * Drives the all-files-access permission flow for a fragment, one step per instance. Steps 1 and 3
 * open the settings screen for this package through two different launchers. Step 4 checks the
 * current grant and either reports storage ready or builds a dialog whose action is step 3. Every
 * other step defers to BaseFragment.checkStoragePermission.
 */
package app.consent

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import com.zalvenor.kreplacement.ui.main.BaseFragment

// 管理所有文件权限的申请步骤，按 step 分派
class FilePermissionStep(private val fragment: BaseFragment<*>, private val step: Int) : () -> Unit {
    override fun invoke() {
        when (step) {
            1 -> { val intent = Intent().apply { action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"; data = Uri.fromParts("package", fragment.requireContext().packageName, null) }; fragment.storagePermissionLauncher.launch(intent) }
            3 -> { val intent = Intent().apply { action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"; data = Uri.fromParts("package", fragment.requireContext().packageName, null) }; fragment.analysisPermissionLauncher.launch(intent) }
            4 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Environment.isExternalStorageManager exists only from API 30 (R), so below R
                // storage is reported ready directly. A null permissionCallback reports nothing,
                // and a callback that is not a FileAnalysisFragment throws on the cast.
                if (Environment.isExternalStorageManager()) fragment.permissionCallback?.let { (it as FileAnalysisFragment).onStorageReady() }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val dialog = MessageConfirmDialog(fragment.requireContext(), FilePermissionStep(fragment, 3))
                    dialog.title = "权限申请"; dialog.content = "为了更好的使用文件管理，需要您授权管理所有文件的权限，是否要进行授权？"; dialog.show()
                }
            } else fragment.permissionCallback?.let { (it as FileAnalysisFragment).onStorageReady() }
            else -> BaseFragment.checkStoragePermission(fragment)
        }
    }
}
