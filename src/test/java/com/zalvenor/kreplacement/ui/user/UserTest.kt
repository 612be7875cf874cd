/*
 * Robolectric tests for the entries of UserFragment, reached through a fresh MainActivity.
 * clickMine builds MainActivity, posts MainIndexEvent(3) on the default EventBus to bring up the
 * fragment, clicks one entry and returns the Intent that the click started. start then checks that
 * Intent's target class and builds that screen from it, so each test follows the path from click
 * to intent to opened screen. idle runs after each step so that posted and delayed work has run
 * before anything is checked.
 */
package com.zalvenor.kreplacement.ui.user

import com.zalvenor.kreplacement.allowStorage
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.csszx.swapout.R
import com.zalvenor.kreplacement.entity.MainIndexEvent
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    /**
     * Runs five rounds, each advancing the main looper's clock by 100 ms (500 ms in all) and then
     * sleeping 40 ms of real time. The sleep matters because idleFor runs only main-looper work,
     * while work on other threads needs wall-clock time.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /** Clicks the entry on the main screen's mine tab and returns the screen it starts, if any. */
    private fun clickMine(id: Int): Intent? {
        // Each call builds a new MainActivity and keeps it in main, replacing any earlier one.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(MainIndexEvent(3))
        idle()
        // single() fails the test when no UserFragment, or more than one, is attached after the
        // event.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        ViewCompat.requireViewById<View>(mine.requireView(), id).performClick()
        idle()
        // This is null when the click opened no activity, as for an entry that shows a dialog
        // instead.
        return shadowOf(main).nextStartedActivity
    }

    private inline fun <reified T : Activity> start(intent: Intent?): T {
        // The !! operators turn a click that started nothing into a failure here, before the class
        // names are compared.
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = ActivityCompat.requireViewById<TextView>(activity, id).text.toString()

    @Test
    fun savePathListsTheSevenFoldersAndMakesThem() {
        allowStorage()
        val screen = start<SavePathActivity>(clickMine(R.id.item_save))
        // RecyclerView binds rows only after a layout pass. measure(0, 0) uses unspecified specs,
        // and the 1080 by 5000 layout leaves room for the rows, so position 0 has a view holder
        // below.
        val list = ActivityCompat.requireViewById<RecyclerView>(screen, R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        assertEquals(7, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("应用程序", ViewCompat.requireViewById<TextView>(first, R.id.text_title).text.toString())
        assertTrue(ViewCompat.requireViewById<TextView>(first, R.id.text_content).text.endsWith("/应用程序"))
        // Each folder in SavePathAdapter.savePaths must exist as a directory once the screen is
        // open, and the failing path becomes the assertion message.
        SavePathAdapter.savePaths.forEach { assertTrue(it.content, File(it.content).isDirectory) }
        ActivityCompat.requireViewById<View>(screen, R.id.btn_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun feedbackClosesAfterItsToast() {
        val screen = start<FeedbackActivity>(clickMine(R.id.item_feed_back))
        screen.binding.firstOptionCheck.performClick()
        screen.binding.btnSure.performClick()
        // Idles for up to 20 rounds and stops once the screen is finishing. That allows at most 20
        // × 500 ms = 10 s of looper time, so a close scheduled after the toast has time to run.
        repeat(20) { if (!screen.isFinishing) idle() }
        assertEquals("反馈成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contactUsSavesTheQrCodeAsAnImage() {
        allowStorage()
        // The returned Intent is ignored because this entry opens a dialog, and that dialog's
        // confirm button saves the image.
        clickMine(R.id.item_contact_us)
        ViewCompat.requireViewById<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_sure).performClick()
        idle()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // listFiles gives null for a missing folder, hence orEmpty. The length check leaves out
        // empty files, so only a written image counts.
        val saved = pictures.listFiles().orEmpty().filter { it.name.startsWith("qrcode_") && it.length() > 0 }
        assertEquals(1, saved.size)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun currentVersionShowsTheVersionAndOpensThePrivacyPolicy() {
        val screen = start<CurrentVersionActivity>(clickMine(R.id.item_current_version))
        assertEquals("V1.0.0", text(screen, R.id.text_version))
        ActivityCompat.requireViewById<View>(screen, R.id.item_privacy_protocol).performClick()
        // The privacy item must start SimpleBrowserActivity; start checks the target class and
        // then opens it.
        val browser = start<SimpleBrowserActivity>(shadowOf(screen).nextStartedActivity)
        assertEquals("隐私政策", text(browser, R.id.text_title))
    }

    @Test
    fun agreementLinkOpensTheBrowserScreenWithItsUrlAndTitle() {
        val browser = start<SimpleBrowserActivity>(clickMine(R.id.item_user_protocol))
        assertEquals("用户协议", text(browser, R.id.text_title))
        // GlobalContext.get() throws unless Koin has been started, and the !! fails when the
        // serviceUrl property is missing. The loaded page must begin with that base URL.
        assertTrue(
            shadowOf(ActivityCompat.requireViewById<WebView>(browser, R.id.web_view)).lastLoadedUrl
                .startsWith(GlobalContext.get().getProperty<String>("serviceUrl")!!),
        )
    }
}
