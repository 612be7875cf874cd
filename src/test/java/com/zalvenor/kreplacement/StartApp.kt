/*
 * Each wait advances the paused main looper's clock by a fixed span instead of waiting for a
 * state, so those spans must cover the splash and the screen's loading. Real sleeps are mixed in
 * only where work runs on other threads.
 */
package com.zalvenor.kreplacement

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.csszx.swapout.R
import com.zalvenor.kreplacement.entity.MainIndexEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app's launcher from the manifest as a phone would, agrees to
 * the privacy terms at first start, waits out the splash, opens the tab (-Dtab=0..3) or screen
 * (-Dscreen=activity class) asked for, prints the texts on the screen and saves it as a PNG (-Dpng=).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Runs every main-looper task due within millis of simulated time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run when the manifest has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class is loaded by the name in the intent, and setup takes it to the
        // resumed, visible state.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // Only a showing dialog is touched; when none is showing, this step is skipped.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.run {
            requireViewById<CheckBox>(R.id.agree_check_box).isChecked = true
            requireViewById<View>(R.id.agree_button).performClick()
        }
        // 3500 ms covers the splash's wait before it starts the next screen.
        idle(3500)
        var next: Intent? = shadowOf(activity).nextStartedActivity
        // -Dscreen replaces whatever the splash started, and its name must be a class in the app's
        // package.
        System.getProperty("screen")?.let { next = Intent().setClassName(app, it) }
        // With neither a started screen nor -Dscreen, the launcher activity itself is printed and
        // drawn.
        next?.let { activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
        // the main screen's reward dialog, closed as a user would
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_reward_close)?.performClick()
        // Posts the tab as a MainIndexEvent; a value that is not a number throws
        // NumberFormatException.
        System.getProperty("tab")?.let { EventBus.getDefault().post(MainIndexEvent(it.toInt())) }
        // the screen's own reads of the phone run in real time on other threads
        repeat(10) { Thread.sleep(100); idle(100) }
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        texts(root).forEach { println("  $it") }
        // The decor view must have been laid out, because a zero width makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Native graphics mode makes this draw real pixels.
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("png", "target/screen.png"))
        // absoluteFile gives a relative path such as target/screen.png a parent folder to create.
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and views that are entirely off screen add nothing; getGlobalVisibleRect is
        // false when no part is visible.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // Blank texts are dropped, and the texts come in depth-first child order.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
