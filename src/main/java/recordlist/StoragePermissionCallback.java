/*
 * Handles an activity result without reading the result itself; it checks all-files storage access
 * directly. On Android R or later with isExternalStorageManager true, it runs onGranted. Otherwise
 * it passes the activity and a text asking for that permission to f.x0.
 */
package recordlist;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final Function0 $onGranted;
    public final RecordListActivity activity;

    public StoragePermissionCallback(Function0 function0, RecordListActivity recordListActivity, int kind) {
        this.kind = kind;
        $onGranted = function0;
        activity = recordListActivity;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // Both branches run identical code, so the value of kind does not change the behavior.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter($onGranted, "$onGranted");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Below R, the || stops at the version check, so isExternalStorageManager, which
                // exists only from API 30, is never called there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
                    com.bumptech.glide.f.x0(activity, "需要开启管理所有文件权限，才能更好的使用文件管理删除", 0, 1500L, null);
                } else {
                    $onGranted.invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter($onGranted, "$onGranted");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
                    com.bumptech.glide.f.x0(activity, "需要开启管理所有文件权限，才能更好的使用文件管理删除", 0, 1500L, null);
                } else {
                    $onGranted.invoke();
                }
                return;
            }
        }
    }
}
