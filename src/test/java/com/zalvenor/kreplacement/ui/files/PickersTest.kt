/*
 * Drives FileListActivity's picker tabs, plus the main screen's transfer tab, against a fake
 * content provider. Phone is registered for both the media and the contacts authorities and
 * answers every query from the shared companion rows list. setUp clears that list so that rows
 * never leak between tests. Each test fills rows, then open() builds the activity, moves the pager
 * and uses settle() to wait until the page's fragment exists and its list has items. Clicks go
 * through click(), and selections are read per type index from the activity's editModeViewModel.
 */
package com.zalvenor.kreplacement.ui.files

import com.zalvenor.kreplacement.allowStorage
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.apk.AppInfo
import app.contact.ContactInfo
import app.transfer.send.TransferViewModel2
import com.csszx.swapout.R
import com.google.gson.Gson
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.app.ApkContentViewHolder
import com.zalvenor.kreplacement.ui.app.ApkTitleViewHolder
import com.zalvenor.kreplacement.ui.contacts.ContactContentViewHolder
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import com.zalvenor.kreplacement.ui.main.MainActivity
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /** The phone's media and contacts: rows per uri path, column name to value. */
    class Phone : ContentProvider() {
        override fun onCreate() = true
        /**
         * Rows match on uri path alone, so the authority is ignored. Any selection args are taken
         * as allowed mime_type values: an images query with image/jpeg and image/png returns a.jpg
         * and c.jpg but not a video. A query with args but against rows that have no mime_type
         * returns nothing. Columns missing from a row's map come back as null, and columns must be
         * non-null whenever a row matches.
         */
        override fun query(uri: Uri, columns: Array<String>?, sel: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns).apply {
                rows.filter { it.first == uri.path && (args == null || it.second["mime_type"] in args) }
                    .forEach { (_, row) -> addRow(columns!!.map { row[it] }) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var activity: FileListActivity
    private lateinit var page: View
    /**
     * One day in seconds; media times are multiples of it so that files land on different days.
     */
    private val day = 86400L

    @Before
    fun setUp() {
        rows.clear()
        // The same provider class serves both authorities, reading the one static rows list.
        Robolectric.setupContentProvider(Phone::class.java, "media")
        Robolectric.setupContentProvider(Phone::class.java, "com.android.contacts")
    }

    private fun media(path: String, file: String, mime: String, time: Long) {
        rows += path to mapOf("_data" to "/sdcard/$file", "_display_name" to file, "_size" to 10L,
            "date_modified" to time, "mime_type" to mime, "duration" to 1000L)
    }

    /** Opens the pickers on tab [tab] and returns its list. */
    private fun open(tab: Int): RecyclerView {
        activity = Robolectric.buildActivity(FileListActivity::class.java).setup().get()
        activity.requireViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // for default ids is the position. The fragment is created asynchronously, so the lookup
        // must wait.
        settle { activity.supportFragmentManager.findFragmentByTag("f$tab")?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$tab")!!
        page = fragment.requireView()
        val list = page.requireViewById<RecyclerView>(R.id.recycler_view)
        // The provider is read off the main thread, so the adapter starts out empty until the
        // results arrive.
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        return laidOut(list)
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        val exactly = View.MeasureSpec.EXACTLY
        // Measures exactly 1080 by 5000 and lays out, so the RecyclerView binds holders. Without
        // this, findViewHolderForAdapterPosition returns null.
        return list.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly)); layout(0, 0, 1080, 5000) }
    }

    /** Runs the main looper until the phone's reads (on IO) have come back and [done] holds (about 5 s at most). */
    private fun settle(done: () -> Boolean = { false }) {
        // Makes at most 200 rounds of 25 ms, about 5 s. With the default done, which is always
        // false, it runs the full time.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Selections are kept per type index: apps use 0, images 1, videos 2 and contacts 4. A type
     * with no entry reads as empty.
     */
    private fun chosen(type: Int) = activity.editModeViewModel.editMode.value[type].orEmpty()

    private fun click(view: View, type: Int = -1) {
        // A negative type takes no snapshot, so settle returns after its first idle. Otherwise it
        // waits until the chosen list for that type differs from the snapshot.
        val before = if (type < 0) null else chosen(type)
        // Runs 600 ms of looper time before each click, so that consecutive clicks are spaced
        // apart on the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        settle { before == null || chosen(type) != before }
    }

    private fun holderAt(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!

    @Test
    fun transferTabOpensThePickersTheScanAndTheRecords() {
        allowStorage()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wait = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        wait()
        val tab = main.supportFragmentManager.fragments.first { it is TransferFragment }.requireView()
        tab.requireViewById<View>(R.id.btn_send).performClick()
        wait()
        assertEquals(FileListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tab.requireViewById<View>(R.id.btn_receive).performClick()
        wait()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // Receiving opens the scanner with loadType 1 in its extras.
        assertEquals(1, scan.getIntExtra("loadType", -1))
        tab.requireViewById<View>(R.id.btn_transfer_record).performClick()
        wait()
        // The records button does not start a screen; it switches the main pager to page 2.
        assertEquals(2, main.viewPager.currentItem)
    }

    @Test
    fun imagesShowByDayAndSelectOneADayAndAll() {
        // a and b are 60 s apart on day 3 and c is on day 1, so two day groups are expected.
        // Headers are type 10 and images are type 11, which gives header, a, b, header, c.
        media("/external/images/media", "a.jpg", "image/jpeg", 3 * day)
        media("/external/images/media", "b.jpg", "image/jpeg", 3 * day + 60)
        media("/external/images/media", "c.jpg", "image/png", day)
        val list = open(0)
        val items = (list.adapter as FileItemAdapter).currentList
        assertEquals(listOf(10, 11, 11, 10, 11), items.indices.map { list.adapter!!.getItemViewType(it) })
        assertEquals("图片(3)", page.requireViewById<android.widget.TextView>(R.id.selected_type).text.toString())
        click((holderAt(list, 1) as ImageViewHolder).binding.checkBox)
        assertEquals(setOf("/sdcard/a.jpg"), chosen(1).map { (it as FileItem).path }.toSet())
        // Position 3 is the header for c's day, so ticking it adds that day's only image, c.
        click((holderAt(list, 3) as TitleViewHolder).binding.checkbox)
        assertEquals(setOf("/sdcard/a.jpg", "/sdcard/c.jpg"), chosen(1).map { (it as FileItem).path }.toSet())
        click(page.requireViewById(R.id.btn_all))
        assertEquals(3, chosen(1).size)
    }

    @Test
    fun videosShowByDayAndSelectOneAndAll() {
        // The image row is excluded by the video query's mime filter. Each video is on its own
        // day, and the later day comes first, so position 3 is v2 and videos are type 12.
        media("/external/video/media", "v1.mp4", "video/mp4", 2 * day)
        media("/external/video/media", "v2.mp4", "video/mp4", day)
        media("/external/images/media", "a.jpg", "image/jpeg", day)
        val list = open(1)
        assertEquals(listOf(10, 12, 10, 12), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        click((holderAt(list, 3) as VideoViewHolder).binding.checkBox)
        assertEquals(listOf("/sdcard/v2.mp4"), chosen(2).map { (it as FileItem).path })
        click(page.requireViewById(R.id.btn_all))
        assertEquals(2, chosen(2).size)
    }

    /**
     * Installs each name as package org.<name> with label <name>, whose sourceDir is a real 5-byte
     * temp file.
     */
    private fun install(vararg names: String) {
        for (name in names) {
            val apk = File.createTempFile(name, ".apk").apply { writeBytes(ByteArray(5)) }
            shadowOf(activityContext().packageManager).installPackage(PackageInfo().apply {
                packageName = "org.$name"
                applicationInfo = ApplicationInfo().apply { packageName = "org.$name"; sourceDir = apk.path; nonLocalizedLabel = name }
            })
        }
    }

    @Test
    fun appsShowByLetterAndSelectOneAllAndNone() {
        install("beta", "alpha", "avocado")
        val list = open(4)
        val rows = (list.adapter as com.zalvenor.kreplacement.ui.app.ApkAdapter).currentList
        // Headers show the first letter and the count of apps under it, and letters and apps are
        // in alphabetical order, so position 4 is beta.
        assertEquals(listOf("A(2)", "alpha", "avocado", "B(1)", "beta"), rows.map {
            if (it is app.apk.HeaderItem) "${it.letter}(${it.count})" else (it as app.apk.AppItem).info.label
        })
        click((holderAt(list, 4) as ApkContentViewHolder).binding.checkbox, 0)
        assertEquals(listOf("org.beta"), chosen(0).map { (it as AppInfo).packageName })
        // Passing type 0 makes click wait for the app selection to change. The first tap on all
        // selects all three apps, and the second tap clears them.
        click(page.requireViewById(R.id.btn_all), 0)
        assertEquals(3, chosen(0).size)
        click(page.requireViewById(R.id.btn_all), 0)
        assertEquals(0, chosen(0).size)
    }

    @Test
    fun appsListedAgainRecountTheirLetterAndAnUninstalledAppShowsTheErrorIcon() {
        install("beta", "alpha")
        val list = open(4)
        val fragment = activity.supportFragmentManager.findFragmentByTag("f4") as TransferAppFragment
        install("avocado")
        // avocado is installed after the list is shown and only appears once the repository's rows
        // are handed back to the fragment. That gives 5 rows: A, alpha, avocado, B, beta. The A
        // header's count must then read 2.
        fragment.handleTransferAppSharedState(TransferViewModel.getTransferRepository(fragment.transferViewModel).appRows())
        settle { list.adapter!!.itemCount == 5 }
        assertEquals("(2)", (holderAt(laidOut(list), 0) as ApkTitleViewHolder).binding.textNum.text.toString())

        // Uninstalled while the list is open: its row is bound again, as when it scrolls back in.
        shadowOf(activityContext().packageManager).deletePackage("org.beta")
        // Row 4 is beta. Laying out again rebinds it, and the name still comes from the listed row
        // while the icon falls back to a GradientDrawable with the expected fill.
        list.adapter!!.notifyItemChanged(4)
        val row = holderAt(laidOut(list), 4) as ApkContentViewHolder
        assertEquals("beta", row.binding.textAppName.text.toString())
        assertEquals(0xFFE4E7EC.toInt(), (row.binding.image.drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun contactsShowByLetterAndSelectOneAndAll() {
        // The two rows with contact_id 1 merge into one contact with phones 133 and 134. This
        // gives two contacts under headers A and Z, so all selects 2 contacts, not 3.
        for ((id, name, phone) in listOf(Triple(1L, "张三", "133"), Triple(2L, "Anna", "120"), Triple(1L, "张三", "134"))) {
            rows += "/data/phones" to mapOf("contact_id" to id, "display_name" to name, "data1" to phone)
        }
        val list = open(5)
        val rows = (list.adapter as com.zalvenor.kreplacement.ui.contacts.ContactsAdapter).currentList
        assertEquals(listOf("A", "Anna", "Z", "张三:133,134"), rows.map {
            if (it is model.SectionHeader) it.title else (it as app.contact.ContactItem).info.let { c ->
                if (c.phones.size > 1) c.name + ":" + c.phones.joinToString(",") else c.name }
        })
        click((holderAt(list, 3) as ContactContentViewHolder).binding.checkbox)
        assertEquals(listOf("张三"), chosen(4).map { (it as ContactInfo).name })
        click(page.requireViewById(R.id.btn_all))
        assertEquals(2, chosen(4).size)
    }

    @Test
    fun sendHandsExactlyTheChosenPaths() {
        media("/external/images/media", "a.jpg", "image/jpeg", day)
        media("/external/images/media", "b.jpg", "image/jpeg", day)
        val list = open(0)
        // Position 2 is b.jpg; only that image is chosen before sending.
        click((holderAt(list, 2) as ImageViewHolder).binding.checkBox)
        click(activity.requireViewById(R.id.btn_send))
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // The chosen paths are handed over through the Koin-held TransferViewModel2 as a JSON
        // list, which must contain exactly b's path.
        val json = GlobalContext.get().get<TransferViewModel2>().filePaths.value
        assertEquals(listOf("/sdcard/b.jpg"), Gson().fromJson(json.toString(), List::class.java))
        assertEquals(TransferCodeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun activityContext() = RuntimeEnvironment.getApplication()

    companion object {
        // Static so that the provider instances Robolectric creates can read what each test wrote.
        // Because it is static it outlives tests, hence the clear in setUp.
        val rows = mutableListOf<Pair<String, Map<String, Any?>>>()
    }
}
