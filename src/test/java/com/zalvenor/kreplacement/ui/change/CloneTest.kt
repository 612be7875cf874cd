/*
 * Robolectric tests of the clone tab and its picker screen against a fake phone. setUp fills the
 * shared rows behind fake media and contacts providers with two images, a video and a contact,
 * installs two apps, and opens SelectAllActivity. Each test taps through the overview and a
 * picker, then reads the overview rows back. Loading runs on IO threads in real time, so waits go
 * through settle, which retries a check while advancing the main looper.
 */
package com.zalvenor.kreplacement.ui.change

import com.zalvenor.kreplacement.allowStorage
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.transfer.send.TransferViewModel2
import com.csszx.swapout.R
import com.google.gson.Gson
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import com.zalvenor.kreplacement.ui.files.PickersTest
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import org.robolectric.shadows.ShadowSystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloneTest {
    /**
     * Opened fresh by setUp for every test.
     */
    private lateinit var activity: SelectAllActivity

    @Before
    fun setUp() {
        // rows is shared with PickersTest and outlives a single test, so it is emptied first.
        rows.clear()
        // Both authorities are served by the same fake provider, which reads rows.
        Robolectric.setupContentProvider(PickersTest.Phone::class.java, "media")
        Robolectric.setupContentProvider(PickersTest.Phone::class.java, "com.android.contacts")
        // Each file reports 10 bytes, and the size figures add these up: two images make 20 B.
        for ((file, mime) in listOf("DCIM/a.jpg" to "image/jpeg", "DCIM/b.jpg" to "image/jpeg", "Movies/v.mp4" to "video/mp4")) {
            // Images and videos go into their own media tables, chosen by the MIME prefix.
            val uri = if (mime.startsWith("image")) "/external/images/media" else "/external/video/media"
            rows += uri to mapOf("_data" to "/sdcard/$file", "_display_name" to File(file).name, "_size" to 10L,
                "date_modified" to 100L, "mime_type" to mime, "duration" to 1000L)
        }
        // One contact that has a phone number.
        rows += "/data/phones" to mapOf("contact_id" to 1L, "display_name" to "Anna", "data1" to "120")
        for (name in APPS) {
            // Each base.apk holds its app's name, so notes and clock are 5 bytes each: 5 B for one
            // app, 10 B for both.
            val apk = File(Files.createTempDirectory(name).toFile(), "base.apk").apply { writeText(name) }
            // Installed under the package org.<name>, with the apk as sourceDir and the name as
            // label.
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = "org.$name"
                applicationInfo = ApplicationInfo().apply { packageName = "org.$name"; sourceDir = apk.path; nonLocalizedLabel = name }
            })
        }
        activity = Robolectric.buildActivity(SelectAllActivity::class.java).setup().get()
    }

    /** Runs the main looper, while the phone's reads run on IO, until [check] passes (about 5 s at most). */
    private fun <T> settle(check: () -> T): T {
        // 50 rounds of 300 ms looper time, each failure followed by a 100 ms real sleep.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // Any Throwable, failed asserts included, is retried; only the error of the final
            // check reaches the test.
            try { return check() } catch (e: Throwable) { Thread.sleep(100) }
        }
        return check()
    }

    /**
     * Measured and laid out on a 1080 x 5000 area so that every row has a bound view holder to
     * find; each call lays the list out again.
     */
    private fun list() = activity.requireViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    private fun click(view: View) {
        view.performClick()
        // Runs what the tap posts within 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** The overview's rows as "title selected/total size". */
    private fun overview(): List<String> {
        val list = list()
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Before anything is picked, the image row reads "图片 0/2 0 B", for example.
            listOf(R.id.title, R.id.text_num, R.id.text_file_size).joinToString(" ") { row.requireViewById<TextView>(it).text }
        }
    }

    /** Opens the picker of the overview's row [type] and returns its row [row] once listed. */
    private fun openRow(type: Int, row: Int): View {
        // Both steps wait for their rows, since the overview and the picker fill only after IO
        // reads.
        click(settle { list().findViewHolderForAdapterPosition(type)!!.itemView })
        return settle { list().findViewHolderForAdapterPosition(row)!!.itemView }
    }

    @Test
    fun cloneTabOpensTheOverviewTheScanAndTheRecords() {
        allowStorage()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the tab fragment's view while the pager creates it.
        val tab = settle { main.supportFragmentManager.fragments.first { it is ChangeFragment }.requireView() }
        click(tab.requireViewById(R.id.btn_send))
        assertEquals(SelectAllActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(tab.requireViewById(R.id.btn_receive))
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // The receive tap asks the scan screen for load type 0.
        assertEquals(0, scan.getIntExtra("loadType", -1))
        click(tab.requireViewById(R.id.btn_transfer_record))
        // The records tap switches the main pager to its third page.
        assertEquals(2, main.viewPager.currentItem)
    }

    @Test
    fun overviewCountsWhatThePhoneHolds() {
        settle { assertEquals(HELD, overview()) }
    }

    @Test
    fun pickingImagesByFolderChangesTheirCountAndSize() {
        // Tapping the folder's name opens it, so the header and its two images make 3 rows.
        click(openRow(1, 0).requireViewById(R.id.text_name))
        val file = settle { list().findViewHolderForAdapterPosition(2) as ImageChildViewHolder }
        assertEquals(3, list().adapter!!.itemCount)
        // Ticking the second image selects one file node.
        click(file.binding.checkBox)
        val fragment = activity.supportFragmentManager.fragments.last() as ChangeMediaFragment
        settle { assertEquals(1, fragment.expendViewModel.nodes.value.count { !it.isParent }) }
        // Next carries the choice back to the overview: 1 of 2 images, 10 B.
        click(activity.requireViewById(R.id.btn_next))
        settle { assertEquals("图片 1/2 10 B", overview()[1]) }
    }

    @Test
    fun folderBoxChoosesItsFilesAndASecondTapDropsThem() {
        // The folder's box selects both of its images.
        click(openRow(1, 0).requireViewById(R.id.checkbox))
        val fragment = activity.supportFragmentManager.fragments.last() as ChangeMediaFragment
        settle { assertEquals(2, fragment.expendViewModel.nodes.value.count { !it.isParent }) }
        click(list().findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.checkbox))
        // A second tap empties nodes, the folder entry included.
        settle { assertEquals(0, fragment.expendViewModel.nodes.value.size) }
    }

    @Test
    fun pickingAnAppChangesItsCountAndSize() {
        val app = openRow(0, 0)
        click((list().getChildViewHolder(app) as ChangeApkAdapter.ApkInfoViewHolder).binding.checkbox)
        val fragment = activity.supportFragmentManager.fragments.last() as ChangeAppFragment
        settle { assertEquals(1, fragment.editModeViewModel.selectedItems.value.size) }
        click(activity.requireViewById(R.id.btn_next))
        // One 5-byte apk gives 1 of 2 apps and 5 B.
        settle { assertEquals("应用 1/2 5 B", overview()[0]) }
    }

    @Test
    fun anAppUninstalledWhileListedShowsTheErrorIcon() {
        val app = openRow(0, 0)
        val row = list().getChildViewHolder(app) as ChangeApkAdapter.ApkInfoViewHolder
        // The row's label is the app name, so the package is org. followed by that name.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).deletePackage("org.${row.binding.textAppName.text}")
        // Its row is bound again, as when it scrolls back in.
        list().adapter!!.notifyItemChanged(0)
        // list() lays the list out again, which rebinds the changed row before it is read.
        val again = list().findViewHolderForAdapterPosition(0) as ChangeApkAdapter.ApkInfoViewHolder
        // The rebound row's image is a plain GradientDrawable with this fill colour.
        assertEquals(0xFFE4E7EC.toInt(), (again.binding.image.drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun pickingAContactChangesItsCount() {
        // Position 1 of the contact list holds the contact, and ticking its box selects it.
        click(openRow(5, 1).requireViewById(R.id.checkbox))
        val fragment = activity.supportFragmentManager.fragments.last() as ChangeContactsFragment
        // The selection is kept in editMode under key 4.
        settle { assertEquals(1, fragment.editModeViewModel.editMode.value[4]?.size) }
        click(activity.requireViewById(R.id.btn_next))
        // Contacts add no size, so the row shows 0 B.
        settle { assertEquals("联系人 1/1 0 B", overview()[5]) }
    }

    @Test
    fun selectAllThenUnselectAll() {
        settle { assertEquals(HELD, overview()) }
        click(activity.requireViewById(R.id.select_all))
        // Everything held is chosen: apps 10 B, images 20 B, video 10 B, contact 0 B; audio and
        // documents stay at 0/0.
        settle { assertEquals(listOf("应用 2/2 10 B", "图片 2/2 20 B", "视频 1/1 10 B", "音频 0/0 0 B", "文档 0/0 0 B", "联系人 1/1 0 B"), overview()) }
        assertEquals("取消全选", activity.requireViewById<TextView>(R.id.select_all).text.toString())
        click(activity.requireViewById(R.id.select_all))
        settle { assertTrue(overview().all { it.contains(" 0/") }) }
        assertEquals("全选", activity.requireViewById<TextView>(R.id.select_all).text.toString())
    }

    @Test
    fun startCloneHandsTheChosenItemsToTheSender() {
        settle { assertEquals(HELD, overview()) }
        click(activity.requireViewById(R.id.select_all))
        // Waits until select-all has reached the last row, contacts, before tapping Next.
        settle { assertEquals("联系人 1/1 0 B", overview()[5]) }
        click(activity.requireViewById(R.id.btn_next))
        val code = settle { shadowOf(activity).nextStartedActivity!! }
        assertEquals(TransferCodeActivity::class.java.name, code.component!!.className)
        assertEquals(0, code.getIntExtra("loadType", -1))
        // The sender's view model comes from Koin, and its paths value is read back as a JSON
        // list.
        val paths = Gson().fromJson(GlobalContext.get().get<TransferViewModel2>().filePaths.value.toString(), List::class.java)
        // Six paths: two images, a video, two apks and one contact card.
        assertEquals(6, paths.size)
        assertTrue(paths.containsAll(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/Movies/v.mp4")))
        // Both apps' files are base.apk: each goes as its own APK, named after the app, with its own bytes.
        val apks = paths.map { File(it as String) }.filter { it.extension == "apk" }
        assertEquals(APPS.map { "$it.apk" to it }.toSet(), apks.map { it.name to it.readText() }.toSet())
        // The contact card comes last and holds the contact's name and number.
        val vcf = File(paths.last() as String).readText()
        assertTrue(vcf.contains("FN:Anna") && vcf.contains("TEL:120"))
    }

    companion object {
        /** The installed apps, each with its own base.apk. */
        val APPS = listOf("notes", "clock")
        /** The overview of what setUp puts into the phone. */
        val HELD = listOf("应用 0/2 0 B", "图片 0/2 0 B", "视频 0/1 0 B", "音频 0/0 0 B", "文档 0/0 0 B", "联系人 0/1 0 B")
        /**
         * The same list that PickersTest's fake provider serves.
         */
        val rows = PickersTest.rows
    }
}
