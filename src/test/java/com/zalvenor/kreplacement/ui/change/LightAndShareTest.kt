/*
 * Exercises the flashlight, screen-light and share screens under Robolectric. The torch test adds
 * a fake camera to the shadow CameraManager after the activity is set up, taps the switch twice
 * and reads the shadow's torch mode after each tap. The screen-light test only reads the window's
 * brightness. The share test points applicationInfo.sourceDir at a temp file and taps share, then
 * reads the send intent wrapped in the started chooser and the copy under external files. It then
 * changes the source's length and shares again to check that the copy is rewritten.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import com.csszx.swapout.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightAndShareTest {
    /**
     * Clicks the view, then runs a second of main-looper time so work the click posts has finished
     * before the caller asserts.
     */
    private fun tap(activity: android.app.Activity, id: Int) {
        activity.requireViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun torchIsOnAfterTheTapAndOffAfterTheSecondAndTheScreenLightIsFull() {
        val activity = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        val manager = activity.getSystemService(CameraManager::class.java)
        // Camera "0" is registered only after setup, and setting FLASH_INFO_AVAILABLE to true is
        // what gives it a flash.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        })
        tap(activity, R.id.btn_switch)
        assertTrue(shadowOf(manager).getTorchMode("0"))
        tap(activity, R.id.btn_switch)
        assertFalse(shadowOf(manager).getTorchMode("0"))
        val screen = Robolectric.buildActivity(ScreenLightActivity::class.java).setup().get()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.window.attributes.screenBrightness)
    }

    @Test
    fun shareOffersTheApksUriAndRenewsAChangedCopy() {
        val activity = Robolectric.buildActivity(ShareDeviceActivity::class.java).setup().get()
        // Set after setup but before the tap; the seven bytes let the copy's length show which
        // version of the source was copied.
        activity.applicationInfo.sourceDir = File.createTempFile("app", ".apk").apply { writeBytes(ByteArray(7)) }.path
        tap(activity, R.id.btn_share)
        // The started activity is the chooser, and the actual send intent is nested in its
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.csszx.swapout.fileprovider", uri.authority)
        assertEquals("/external_files/换机.apk", uri.path)
        val copy = File(activity.getExternalFilesDir(null), "换机.apk")
        assertEquals(7L, copy.length())
        // Growing the source from 7 to 9 bytes means the second share must overwrite the existing
        // copy; a kept stale copy would still be 7 bytes long.
        File(activity.applicationInfo.sourceDir).writeBytes(ByteArray(9))
        tap(activity, R.id.btn_share)
        assertEquals(9L, copy.length())
    }
}
