/*
 * Decides whether the app may use shared storage: each entry of a version-dependent permission
 * list must pass f.V, and from API 30 on all-files access is needed as well.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bumptech.glide.f;

import java.util.List;

public abstract class PermissionUtils {

    public static final List MEDIA_PERMISSIONS= f.b0(new String[]{"android.permission.READ_MEDIA_AUDIO","android.permission.READ_MEDIA_IMAGES","android.permission.READ_MEDIA_VIDEO"});

    public static final List MANAGE_STORAGE_PERMISSIONS=f.a0("android.permission.MANAGE_EXTERNAL_STORAGE");

    public static final List WRITE_STORAGE_PERMISSIONS= f.a0("android.permission.WRITE_EXTERNAL_STORAGE");

    public static final boolean hasStoragePermission(Context context) {
        // On API 33 and up all three media permissions are needed, below it only the write
        // permission; the first failing entry returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (Object permission : MEDIA_PERMISSIONS) {
                if (!f.V(context, (String) permission)) {
                    return false;
                }
            }
        } else {
            for (Object permission : WRITE_STORAGE_PERMISSIONS) {
                if (!f.V(context, (String) permission)) {
                    return false;
                }
            }
        }
        // Example: on API 31 with the write permission passing, the result still follows
        // isExternalStorageManager; on API 29 it is true once the write permission passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

}
