/*
 * Puts Robolectric in the state that a user's grants leave: media read permissions, an external
 * dir and all-files access.
 */
package com.zalvenor.kreplacement

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The storage access that the taps of the file jobs ask for, as granted by the user. */
fun allowStorage() {
    val app = RuntimeEnvironment.getApplication()
    // The API 33 media read permissions, one for each media type.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    ShadowEnvironment.addExternalDir("sdcard")
    // Allowing this app op is what all-files access checks report as granted.
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
}
