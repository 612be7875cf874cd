/*
 * Robolectric tests of DialogUtils.requestPermission on a bare AppCompatActivity. With the three
 * media permissions granted, the action runs at once. Without them, a MessageConfirmDialog
 * explains first, only its confirm button makes the permission request, and the action keeps
 * waiting.
 */
package util

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun actionRunsAtOnceWithStorageAccess() {
        val activity = activity()
        // All three media permissions are granted before the call, so its check passes.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        )
        var runs = 0
        DialogUtils.requestPermission(activity) { runs++ }
        // The action ran synchronously inside the call, without any looper idling.
        assertEquals(1, runs)
    }

    @Test
    fun withoutAccessTheDialogExplainsAndItsConfirmAsks() {
        val activity = activity()
        var runs = 0
        DialogUtils.requestPermission(activity) { runs++ }
        assertEquals(0, runs)

        val dialog = ShadowDialog.getLatestDialog() as MessageConfirmDialog
        assertTrue(dialog.isShowing)
        dialog.binding.btnSure.performClick()
        // The activity's shadow records the request. No grant answer follows in this test, so runs
        // stays 0.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in asked)
        assertEquals(0, runs)
    }
}
