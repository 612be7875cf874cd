package privatro

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.zalvenor.kreplacement.ui.YPrivaTroFragment

class RequestAllFilesAccessAction(private val fragment: YPrivaTroFragment, private val onGranted: () -> Unit) : Function0<Unit> {
  override fun invoke(): Unit {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            // Settings open on this app's own package entry.
            val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            intent.data = uri
            // onGranted runs for every result, whether or not access was granted.
            val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> onGranted() }
            launcher.launch(intent)
   }
}
