/*
 * Handles the share screen's buttons: action 0 closes the activity, and any other action shares
 * the app's own installed APK. Sharing copies the APK from applicationInfo.sourceDir into the
 * app-specific external files directory. The copy is then exposed through a FileProvider content
 * URI with the authority packageName.fileprovider, and a chooser is started for an ACTION_SEND
 * intent.
 */
package app.change

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.zalvenor.kreplacement.ui.change.ShareDeviceActivity
import com.csszx.swapout.R
import java.io.File

class ShareDeviceClickListener(
    private val activity: ShareDeviceActivity,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        handleClick(view)
    }

    private fun handleClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                // Any exception from copying, FileProvider lookup or starting the chooser is
                // caught here, so the activity stays open.
                try {
                    val apkPath = activity.applicationInfo.sourceDir
                    val apkFile = File(apkPath)
                    // Destination file in getExternalFilesDir(null), named from the app_name
                    // string plus ".apk".
                    val cacheDir = File(
                        activity.getExternalFilesDir(null),
                        "${activity.resources.getString(R.string.app_name)}.apk"
                    )
                    // Copy the installed APK only when no up-to-date copy exists yet
                    if (!cacheDir.exists() || cacheDir.length() != apkFile.length()) {
                        // overwrite = true is required because a copy whose length differs may
                        // already be there, and copyTo would otherwise throw.
                        apkFile.copyTo(cacheDir, overwrite = true)
                    }
                    val apkUri = FileProvider.getUriForFile(
                        activity, "${activity.packageName}.fileprovider", cacheDir
                    )
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/vnd.android.package-archive"
                        putExtra(Intent.EXTRA_STREAM, apkUri)
                        // Without this flag the receiving app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    activity.startActivity(Intent.createChooser(intent, "分享 APK"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.bumptech.glide.f.x0(activity, "分享失败", 0, 1500L, null)
                }
            }
        }
    }
}
