/*
 * Drives the records tab of the main screen against records that are stored through the app's own
 * DAO and backed by real files. The helpers save records, open the tab through the same event the
 * tab bar posts, switch between the sent page (loadType 0) and the received page (loadType 1), and
 * lay out rows so they can be clicked. The tests cover several behaviours: newest-first order, the
 * split into a first block of five, edit mode, select all, deleting records with or without their
 * files, and what a row click opens for each file type. Most helpers call `idle` after an action,
 * because the store answers on other threads.
 */
package com.zalvenor.kreplacement.ui.record

import com.zalvenor.kreplacement.allowStorage
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.FileTransfer
import app.transfer.send.TransferData
import com.csszx.swapout.R
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.db.entity.RecordEntity
import com.zalvenor.kreplacement.entity.MainIndexEvent
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import filemodel.RecordData
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Records are written under this application's external files folder, so every test works on
     * its own files.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var tab: YPrivaTroFragment

    /** Saves a record of a file that exists and returns it. */
    private fun record(type: Int, time: Long, fileType: Int = 3): RecordEntity {
        // The file really exists, so later existence checks and file deletes act on it. Its name
        // is what the name assertions compare: a received record (type 1) at time 7 gives
        // "1-7.dat".
        val file = File(app.getExternalFilesDir(null), "$type-$time.dat").apply { writeText("x") }
        // `fileType` defaults to 3. The row-opening tests pass other values to choose what a click
        // on a received row starts.
        val entity = RecordEntity(type, time, RecordData(file.path, file.name, "file://${file.path}", "text/plain", fileType))
        // The insert runs on its own thread and is joined, so the DAO call happens off the test
        // thread yet is finished before the record is returned. The id it returns is kept on the
        // entity.
        thread { entity.id = GlobalContext.get().get<RecordDao>().insertRecord(entity) }.join()
        return entity
    }

    /** Runs the main thread's work and lets the store's threads answer; the clock moves on 500 ms. */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /** The main screen on its records tab, picked as the tab bar does. */
    private fun open() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 of the main pager is the records tab, as the transfer-tab test asserts through
        // `main.viewPager.currentItem`.
        EventBus.getDefault().post(MainIndexEvent(2))
        idle()
        // `single()` fails the test if the records tab fragment is missing or present more than
        // once.
        tab = main.supportFragmentManager.fragments.filterIsInstance<YPrivaTroFragment>().single()
    }

    /**
     * `requireViewById` throws when the id is absent, so a missing view fails the test at once
     * instead of yielding null.
     */
    private fun <T : View> view(id: Int): T = ViewCompat.requireViewById(tab.requireView(), id)

    private fun page(index: Int): RecordListFragment {
        // With smooth scrolling off, the pager switches page immediately, and `idle` then lets the
        // new page's fragment load its records.
        view<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        idle()
        // Pages are matched by `loadType` equal to the pager index: 0 for sent and 1 for received,
        // as the names asserted on each page show.
        return main.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().first { it.loadType == index }
    }

    /**
     * Both adapters are joined in order. The first holds the newest five and the second holds the
     * rest, so with 7 received records the first adapter's count is 5.
     */
    private fun names(page: RecordListFragment) = (page.recordAdapter1.currentList + page.recordAdapter2.currentList).map { it.data.name }

    /** The laid-out row at the adapter position of the page's list. */
    private fun row(page: RecordListFragment, position: Int): View {
        val list = ViewCompat.requireViewById<RecyclerView>(page.requireView(), R.id.recycler_view)
        // The list is measured and laid out by hand in a 1080×8000 frame so that view holders
        // exist for the rows the tests click. Without a layout, `findViewHolderForAdapterPosition`
        // has nothing to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(id: Int) = view<View>(id).performClick().also { idle() }

    /**
     * This presses the confirm button of the most recently shown dialog and then lets the
     * resulting work finish.
     */
    private fun confirm() = ViewCompat.requireViewById<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_sure).performClick().also { idle() }

    @Test
    fun eachPageListsItsOwnRecordsNewestFirstInPagesOfFive() {
        (1L..3L).forEach { record(RecordEntity.SENT, it) }
        (1L..7L).forEach { record(RecordEntity.RECEIVED, it) }
        open()
        // Three sent records come back newest first, as times 3, 2 and 1, and none of the seven
        // received records appear on this page.
        assertEquals((3 downTo 1).map { "0-$it.dat" }, names(page(0)))
        val received = page(1)
        assertEquals((7 downTo 1).map { "1-$it.dat" }, names(received))
        // Seven received records are listed in full, but only five of them sit in the first
        // adapter.
        assertEquals(5, received.recordAdapter1.itemCount)
    }

    @Test
    fun theTransferTabsRecordButtonOpensTheReceivedPage() {
        open()
        // Index 1 of the main pager shows the transfer tab, whose record button is pressed next.
        EventBus.getDefault().post(MainIndexEvent(1))
        idle()
        val transfer = main.supportFragmentManager.fragments.filterIsInstance<TransferFragment>().single()
        ViewCompat.requireViewById<View>(transfer.requireView(), R.id.btn_transfer_record).performClick()
        idle()
        assertEquals(2, main.viewPager.currentItem)
        // The button moves the main pager to the records tab and the inner pager to the received
        // page (index 1).
        assertEquals(1, view<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun editShowsTheEditBarsAndCancelHidesThem() {
        open()
        click(R.id.btn_edit)
        // Edit mode shows both edit bars and hides the edit button itself.
        assertEquals(View.VISIBLE, view<View>(R.id.edit_action_bar_top).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.edit_action_bar_bottom).visibility)
        assertEquals(View.GONE, view<View>(R.id.btn_edit).visibility)
        click(R.id.btn_cancel)
        assertEquals(View.GONE, view<View>(R.id.edit_action_bar_top).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_edit).visibility)
    }

    @Test
    fun selectOneThenSelectAllThenNone() {
        (1L..6L).forEach { record(RecordEntity.RECEIVED, it) }
        open()
        val received = page(1)
        click(R.id.btn_edit)
        // In edit mode a row click selects the record instead of opening it.
        row(received, 0).performClick()
        idle()
        // The selection is kept per page, keyed by `loadType`, so page 1's flow holds the one
        // chosen record.
        assertEquals(1, tab.viewModel.selectionFlow(1).value.size)
        click(R.id.btn_select_all)
        // Select all counts all six received records, including the sixth, which sits in the
        // second adapter.
        assertEquals(6, tab.viewModel.selectionFlow(1).value.size)
        // The button's label switches after select all, and a second press clears the whole
        // selection and restores the first label.
        assertEquals("取消全选", view<TextView>(R.id.btn_select_all).text.toString())
        click(R.id.btn_select_all)
        assertEquals(0, tab.viewModel.selectionFlow(1).value.size)
        assertEquals("全选", view<TextView>(R.id.btn_select_all).text.toString())
    }

    @Test
    fun deleteRemovesTheChosenRecordsAfterTheConfirm() {
        record(RecordEntity.RECEIVED, 1)
        val gone = record(RecordEntity.RECEIVED, 2)
        open()
        val received = page(1)
        click(R.id.btn_edit)
        click(R.id.btn_delete_record)
        // With nothing selected, delete only shows a toast and opens no confirm dialog.
        assertEquals("请选择要删除的传输记录", ShadowToast.getTextOfLatestToast())
        // Row 0 is the newest record (time 2), which is `gone`.
        row(received, 0).performClick()
        idle()
        click(R.id.btn_delete_record)
        confirm()
        assertEquals(listOf("1-1.dat"), names(received))
        // A plain delete removes only the record: the file of `gone` stays on disk.
        assertTrue(File(gone.data.path).exists())
        // After a confirmed delete the edit bars are closed again.
        assertEquals(View.GONE, view<View>(R.id.edit_action_bar_top).visibility)
    }

    @Test
    fun deleteWithFilesRemovesTheReceivedRecordsAndTheirFiles() {
        record(RecordEntity.SENT, 1)
        val kept = record(RecordEntity.RECEIVED, 1)
        val gone = record(RecordEntity.RECEIVED, 2)
        // Storage access is granted here. Without it the file delete shows a permission dialog
        // instead, as the last-but-one test checks.
        allowStorage()
        open()
        val received = page(1)
        click(R.id.btn_edit)
        row(received, 0).performClick()
        idle()
        click(R.id.btn_delete_file)
        confirm()
        assertEquals(listOf("1-1.dat"), names(received))
        // The selected received record's file is deleted, while the unselected one keeps its file.
        assertFalse(File(gone.data.path).exists())
        assertTrue(File(kept.data.path).exists())
        // The sent record made with the same time is untouched on page 0, so the delete keeps to
        // the chosen page.
        assertEquals(listOf("0-1.dat"), names(page(0)))
    }

    @Test
    fun openingAReceivedImageStartsThePreviewWithItsPathOrToastsWhenItIsGone() {
        // A received record with `fileType` 1 is the image case.
        val image = record(RecordEntity.RECEIVED, 1, fileType = 1)
        open()
        row(page(1), 0).performClick()
        idle()
        // `nextStartedActivity` takes the intent off the shadow's queue, so each start is read
        // only once.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component!!.className)
        // The preview gets a one-element list holding the record's own path.
        assertEquals(arrayListOf(image.data.path), started.getStringArrayListExtra("images"))

        // With the file removed, the same click shows a toast and starts nothing.
        File(image.data.path).delete()
        row(page(1), 0).performClick()
        assertEquals("文件被移动或已经删除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReceivedApkOpensTheInstallerAndAVideoItsPreviewWhileSentRowsOpenNothing() {
        // Rows are newest first, so row 0 is the time-2 record with `fileType` 0 and row 1 is the
        // time-1 record with `fileType` 2. The asserts therefore tie `fileType` 0 to the installer
        // and `fileType` 2 to the video preview.
        record(RecordEntity.RECEIVED, 1, fileType = 2)
        record(RecordEntity.RECEIVED, 2, fileType = 0)
        record(RecordEntity.SENT, 1, fileType = 0)
        open()
        val received = page(1)
        row(received, 0).performClick()
        val installer = shadowOf(main).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The installer is given a content URI from the app's FileProvider (authority
        // "<package>.fileprovider") rather than a file path.
        assertEquals("${app.packageName}.fileprovider", installer.data!!.authority)
        row(received, 1).performClick()
        assertEquals(VideoPreViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        row(page(0), 0).performClick()
        // A sent row with `fileType` 0 starts nothing, unlike the received row of the same type.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aReceivedDocumentOpensInAViewerThroughTheFileProviderWithTheReadGrant() {
        // Each test has its own folders: the provider reads its roots again.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The file is a ".txt", and the test expects the viewer intent to carry the "text/plain"
        // type.
        val file = File(app.getExternalFilesDir(null), "notes.txt").apply { writeText("x") }
        // This record is made from an incoming transfer entry through the repository's
        // `saveRecord(1)` rather than the DAO, and it appears on the received page.
        GlobalContext.get().get<TransferData>().incomingList += FileTransfer(0, 8, file.path, 1, "")
        runBlocking { GlobalContext.get().get<RecordRepository>().saveRecord(1) }
        open()
        row(page(1), 0).performClick()
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("content://${app.packageName}.fileprovider", "${viewer.data!!.scheme}://${viewer.data!!.authority}")
        assertEquals("text/plain", viewer.type)
        // The read grant is checked as a bit in the intent flags, because other flags may be set
        // alongside it.
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun withoutStorageAccessDeletingFilesAsksForItAndDeletesNothing() {
        // Storage access is not granted in this test.
        val kept = record(RecordEntity.RECEIVED, 1)
        open()
        val received = page(1)
        click(R.id.btn_edit)
        row(received, 0).performClick()
        idle()
        click(R.id.btn_delete_file)
        // The latest dialog's title is the permission request, and the records and the file are
        // left as they were.
        assertEquals("权限申请", ViewCompat.requireViewById<TextView>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.title).text.toString())
        assertEquals(listOf("1-1.dat"), names(received))
        assertTrue(File(kept.data.path).exists())
    }

    @Test
    fun savePathButtonOpensTheSavePathScreen() {
        open()
        page(1)
        // The save-path button is pressed on the received page and must start the save-path
        // screen.
        click(R.id.btn_save)
        assertEquals(SavePathActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
