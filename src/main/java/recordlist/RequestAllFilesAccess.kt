/*
 * Builds the settings intent for this app's all-files access, with a package URI of the app's
 * package name, and passes it to the activity together with the continuation.
 */
package recordlist

import android.content.Intent
import android.net.Uri
import com.zalvenor.kreplacement.ui.record.RecordListActivity

public class RequestAllFilesAccess(
    public val activity: RecordListActivity,
    public val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent().apply {
            action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
            data = Uri.fromParts("package", activity.packageName, null)
        }
        // Here action is the stored callback; inside apply the same name resolved to the Intent's
        // action.
        activity.requestAllFilesAccess(intent, action)
    }
}
