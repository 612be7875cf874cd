/*
 * Checks the two preview screens under Robolectric. The image screen is started with a list of
 * paths and a start position, and it must show that page with a "current/total" title. The video
 * screen is reached through its `open` helper, and it must hand the path to its player and show
 * the file name as its title.
 */
package com.zalvenor.kreplacement.ui.preview

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.BaseVideoView

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    @Test
    fun imagePreviewShowsTheGivenPageAndTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putStringArrayListExtra("images", arrayListOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"))
            .putExtra("position", 1)
        // `setup()` takes the activity through create, start and resume. The main looper is then
        // drained so that posted work, such as the pager moving to its page, has run before the
        // asserts.
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.binding.viewPager.currentItem)
        // Position 1 of three paths gives the title "2/3", so the shown page number is one-based.
        assertEquals("2/3", activity.binding.topBar.titleView!!.text.toString())
    }

    @Test
    fun videoScreenHandsThePathToThePlayer() {
        // Registering media info for the path lets Robolectric's shadow player accept it as a data
        // source, here with a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/trip.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val records = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        VideoPreViewActivity.open(records, "trip.mp4", "/sdcard/trip.mp4")
        // `open` starts the screen from the given activity, so the intent it built is taken from
        // that activity's shadow and used to create the video screen.
        val started = shadowOf(records).nextStartedActivity
        val activity = Robolectric.buildActivity(VideoPreViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The path is read from the player view's private `mUrl` field by reflection, because the
        // test asserts on what the view itself holds.
        val url = BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
        assertEquals("/sdcard/trip.mp4", url.get(activity.binding.videoView))
        assertEquals("trip.mp4", activity.binding.topBar.titleView!!.text.toString())
    }
}
