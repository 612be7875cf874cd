/*
 * Runs an action behind the storage or media permissions. It checks which of them are missing and
 * shows the confirm dialog only when some are. The dialog's confirm requests just those
 * permissions through a one-off registry entry.
 */
package util

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.PermissionUtils
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import java.util.UUID

/**
 * Storage permission before an action: with access the action runs at once; without it a dialog
 * explains why, its confirm asks for the permission, and the action runs once it is granted.
 */
object DialogUtils {

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, action: () -> Unit) {
        // API 33 and later ask for the media permissions, earlier versions for write storage.
        val permissions = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionUtils.MEDIA_PERMISSIONS else PermissionUtils.WRITE_STORAGE_PERMISSIONS)
            .map { it as String }
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            action()
            return
        }
        // The confirm asks only for the permissions still missing.
        val dialog = MessageConfirmDialog(activity) { ask(activity, missing, action) }
        dialog.title = "权限申请"
        dialog.setContent("为了更好的使用文件管理，需要您授权存储权限，是否要进行授权？")
        dialog.show()
    }

    /** The registry is used directly, so asking works at any time, also from a click. */
    private fun ask(activity: FragmentActivity, permissions: List<String>, action: () -> Unit) {
        // A nullable var, so the callback can refer to its own launcher.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // A random key gives each request its own registry entry, so repeated dialogs never share
        // one.
        launcher = activity.activityResultRegistry.register(
            "storage-" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A single denied permission drops the action, and the dialog is not shown again.
            if (result.values.all { it }) action()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
