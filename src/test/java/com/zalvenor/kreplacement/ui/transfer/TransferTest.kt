/*
 * Runs the sender and the receiver as screens of the same process, paired over a Wi-Fi address
 * that is made to report loopback. `pairByQrCode` takes the flow through the code screen, the
 * scanner and the receive screen and returns the send intent unopened, so each test chooses when
 * sending begins. The tests then poll with `waitUntil` until both sides reach their end screens,
 * and check the saved files, the records, the counts and the details screen. Other tests call
 * `FileReceiver` directly on a loopback socket to cover a mismatched checksum and a dropped
 * connection. The view model comes from Koin and is shared by both sides, so `tearDown` resets it
 * between tests.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.model.FileTransfer
import app.transfer.send.FileReceiver
import app.transfer.send.TransferViewModel2
import app.util.targetFile
import bean.DeviceInfo
import com.bumptech.glide.c
import com.bumptech.glide.f
import com.csszx.swapout.R
import com.google.gson.Gson
import com.zalvenor.kreplacement.entity.MainIndexEvent
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import util.PathConstants
import java.io.File
import java.io.ObjectOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.random.Random

/** Sender and receiver are two screens of this run; the Wi-Fi that joins them is loopback. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var vm: TransferViewModel2

    @Before
    fun setUp() {
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1")) }
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        // The same view model instance that the screens obtain from Koin is held here for the
        // asserts and the reset.
        vm = GlobalContext.get().get()
    }

    /**
     * Resetting after each test keeps files, statuses and flows from one test out of the next.
     */
    @After
    fun tearDown() = vm.reset()

    /**
     * Each round advances the main looper by 20 ms and also sleeps 20 ms of real time, so the
     * socket threads move on as well. After 20 s the test fails with the given description.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * The fragment in the container is the screen currently shown: transfer, finished,
     * import-completed or stopped.
     */
    private fun screen(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The view tree is flattened depth-first with each parent before its children, so `texts` sees
     * every `TextView` in the window.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * `Random(size)` is seeded by the size, so the same size always gives the same bytes. The
     * files go under the cache folder's "out" directory.
     */
    private fun source(name: String, size: Int) = File(context.cacheDir, "out/$name").apply {
        parentFile!!.mkdirs()
        writeBytes(Random(size).nextBytes(size))
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().get()

    /** The activities the screens started, by class. */
    private fun started(vararg classes: Class<*>): Map<Class<*>, Intent> {
        // Intents are drained from the queue on every round and kept by class name, so the screens
        // may start in any order and across several rounds. A later start of the same class
        // replaces the earlier intent.
        val seen = mutableMapOf<String, Intent>()
        waitUntil("${classes.map { it.simpleName }} started, seen $seen") {
            generateSequence { shadowOf(context).nextStartedActivity }.forEach { seen[it.component!!.className] = it }
            classes.all { it.name in seen }
        }
        return classes.associateWith { seen.getValue(it.name) }
    }

    /**
     * The bitmap's pixels are copied into an int array and decoded with ZXing's `QRCodeReader`,
     * which throws if no code is found.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * The picker hands the paths on and opens the sender's code screen; the receiver scans the code,
     * which opens its receive screen with the sender's loadType; the code screen starts the send screen.
     */
    private fun pairByQrCode(loadType: Int, vararg paths: File): Pair<Intent, TransferReceiveActivity> {
        // The paths are handed on as a JSON list, as the picker does.
        vm.filePaths.value = Gson().toJson(paths.map { it.path })
        val code = open(TransferCodeActivity::class.java, Intent(context, TransferCodeActivity::class.java).putExtra("loadType", loadType))
        // The code image is drawn asynchronously, so the test waits for it.
        waitUntil("QR code") { code.requireViewById<ImageView>(R.id.qr_code).drawable != null }
        // The receiver can reach the sender once the sender holds its pairing port.
        // The receiver can reach the sender once the sender holds its pairing port.
        waitUntil("the sender waiting for the receiver") { runCatching { ServerSocket(TransferViewModel2.PAIR_PORT).close() }.isFailure }

        // The scanner is opened with loadType 1 whatever the sender uses, so the `loadType`
        // asserted next must come from the code.
        val scan = open(ScanActivity::class.java, Intent(context, ScanActivity::class.java).putExtra("loadType", 1))
        // The code's bitmap is fed straight to the scanner instead of camera frames.
        scan.scanner.offer((code.requireViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap)
        assertEquals(DeviceInfo("127.0.0.1", Build.MODEL, loadType), scan.viewModel.state.value)
        val next = started(TransferReceiveActivity::class.java, TransferSendActivity::class.java)
        assertEquals(loadType, next.getValue(TransferReceiveActivity::class.java).getIntExtra("loadType", -1))
        // The view model's status holds the peer's address once pairing succeeds.
        assertEquals("127.0.0.1", vm.status.value)
        // Both the code screen and the scanner finish once pairing is done.
        assertTrue(code.isFinishing && scan.isFinishing)
        // The send intent is returned unopened, while the receive screen is opened here.
        return next.getValue(TransferSendActivity::class.java) to open(TransferReceiveActivity::class.java, next.getValue(TransferReceiveActivity::class.java))
    }

    @Test
    fun aCloneSendsTwoFilesThatTheNewPhoneSavesAndShowsByFolder() {
        // A 300,000-byte photo and a 5,000-byte note give one image and one document.
        val photo = source("photo.jpg", 300_000)
        val notes = source("notes.txt", 5_000)
        val (send, receiver) = pairByQrCode(0, photo, notes)
        val sender = open(TransferSendActivity::class.java, send)

        waitUntil("the finished and the import-completed screens") { screen(sender) is TransferFinishFragment && screen(receiver) is TransferImportFragment }
        // `targetFile()` of each entry is where the receiver stored it. Both sides share `vm`, so
        // its entries serve both ends.
        val saved = vm.files.map { it.targetFile() }
        assertEquals(listOf(photo.name, notes.name), saved.map { it.name })
        // Equal checksums of the source and the saved file show the content arrived intact.
        assertEquals(listOf(photo, notes).map { PathConstants.checksum(it.path) }, saved.map { PathConstants.checksum(it.path) })
        // Every entry is marked selected after a full transfer, and the receiver shows its summary
        // line with the time taken.
        assertTrue(vm.files.all { it.selected } && texts(receiver).any { it.contains(",用时") })
        val dao = GlobalContext.get().get<RecordDao>()
        // Records and counts appear asynchronously, so the test waits for the export's labels and
        // for two sent records. The records are queried on the IO dispatcher.
        waitUntil("the export's counts and records") {
            texts(sender).containsAll(listOf("导出已完成", "图片", "文档", "1项")) &&
                runBlocking(Dispatchers.IO) { dao.getRecordPage(RecordEntity.SENT, 10, 0).size == 2 }
        }

        receiver.requireViewById<View>(R.id.btn_detail).performClick()
        val details = open(ImportDetailActivity::class.java, started(ImportDetailActivity::class.java).getValue(ImportDetailActivity::class.java))
        val folders = ComponentName("files", "Files")
        shadowOf(context.packageManager).addActivityIfNotPresent(folders)
        shadowOf(context.packageManager).addIntentFilterForActivity(folders, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("vnd.android.document/directory") })
        waitUntil("the import details") { "图片 1项" in texts(details) }
        // Clicking the image category row opens the folder its files went into.
        views(details.window.decorView).first { it is TextView && it.text == "图片 1项" }.performClick()
        val folder = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, folder.action)
        // The URI is decoded so the folder name can be compared as plain text.
        assertEquals("content://com.csszx.swapout.fileprovider/external/Swapout/图片", Uri.decode(folder.data.toString()))
    }

    @Test
    fun theOpenMainScreensRecordsTabListsTheTransferOnceItEnds() {
        // The main screen is opened on its records tab before the transfer begins, so the test
        // checks that the lists update while the screen is open.
        val main = open(MainActivity::class.java, Intent(context, MainActivity::class.java))
        EventBus.getDefault().post(MainIndexEvent(2))
        val notes = source("memo.txt", 2_000)
        val (send, receiver) = pairByQrCode(1, notes)
        val sender = open(TransferSendActivity::class.java, send)
        // With loadType 1, both sides end on the finished screen.
        waitUntil("both finished screens") { screen(sender) is TransferFinishFragment && screen(receiver) is TransferFinishFragment }
        val pager = main.supportFragmentManager.fragments.filterIsInstance<YPrivaTroFragment>().single().binding.viewPager
        // Both sides run in this process, so the sent page and the received page each list the
        // note exactly once.
        for (page in 0..1) {
            pager.setCurrentItem(page, false)
            waitUntil("the record on page $page") {
                main.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().firstOrNull { it.loadType == page }
                    ?.let { it.recordAdapter1.currentList.map { r -> r.data.name } } == listOf(notes.name)
            }
        }
    }

    @Test
    fun aCancelledSendShowsTheStoppedScreenOnBothSides() {
        // Five 4 MB clips keep the send running long enough to be cancelled partway.
        val clips = (1..5).map { source("clip$it.mp4", 4_000_000) }
        val (send, receiver) = pairByQrCode(1, *clips.toTypedArray())
        // Cancelled as soon as the send screen shows: while it still reads the clips, or at the next chunk.
        val screen = Robolectric.buildActivity(TransferSendActivity::class.java, send).create().start()
        val sender = screen.get()
        // Cancel is pressed and then confirmed in its dialog while the screen has only been
        // created and started.
        sender.requireViewById<View>(R.id.btn_cancel).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_sure).performClick()
        // `resume().visible()` completes the lifecycle that `create().start()` began.
        screen.resume().visible()

        // Each side shows its own count of failed items on the stopped screen.
        waitUntil("both stopped screens with their results") {
            screen(sender) is TransferStopFragment && screen(receiver) is TransferStopFragment &&
                texts(sender).any { it.endsWith("项发送失败") } && texts(receiver).any { it.endsWith("项接收失败") }
        }
        assertTrue("文件发送已取消" in texts(sender) && "文件接收已停止" in texts(receiver))
        // At least one entry is left unselected, and none of the unselected entries has a file
        // left on disk.
        assertTrue(vm.files.any { !it.selected })
        assertTrue(vm.files.filter { !it.selected }.none { it.targetFile().exists() })
    }

    @Test
    fun theScannerSkipsACodeNotOfTheAppAndOffersTheWifiSettingsWhenTheSenderIsOutOfReach() {
        val scan = open(ScanActivity::class.java, Intent(context, ScanActivity::class.java).putExtra("loadType", 1))
        // Scanning this code pauses the scanner, and it is enabled again after one second of
        // main-looper time.
        scan.scanner.offer(c.qrCodeBitmap(400, "swapout"))
        assertFalse(scan.scanner.enabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(scan.scanner.enabled)

        // The payload is built from the loopback device info and the "codeKey" property. No sender
        // runs in this test, so the scanner cannot reach one and offers the Wi-Fi dialog.
        val code = f.encryptQrPayload(Gson().toJson(DeviceInfo("127.0.0.1", Build.MODEL, 1)), GlobalContext.get().getProperty<String>("codeKey")!!)
        scan.scanner.offer(c.qrCodeBitmap(400, code))
        waitUntil("the Wi-Fi offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_sure).performClick()
        // Confirming the dialog opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(context).nextStartedActivity.action)
    }

    @Test
    fun aFileWhoseChecksumDiffersIsDropped() {
        val photo = source("broken.jpg", 10_000)
        // The header object is written first, followed by the raw file bytes.
        val header = FileTransfer(0, 1, photo.path, photo.length(), "0".repeat(32), true)
        // `ServerSocket(0)` binds a free port, and the client socket connects to it on loopback.
        ServerSocket(0).use { server ->
            Socket(InetAddress.getLoopbackAddress(), server.localPort).use { out ->
                ObjectOutputStream(out.getOutputStream()).apply { writeObject(header); flush() }
                out.getOutputStream().write(photo.readBytes())
                // Shutting down the output sends end-of-stream, so the receiver's reads end after
                // the bytes sent.
                out.shutdownOutput()
                // `receiveFile` runs on the test thread and returns once the stream is consumed.
                FileReceiver(server.accept()).receiveFile(null, 0, photo.length())
            }
        }
        // No file is kept for the header and nothing is added to the received list.
        assertFalse(header.targetFile().exists())
        assertTrue(vm.receivedFiles.isEmpty())
    }

    @Test
    fun aConnectionThatDropsMidFileStopsTheReceiveAndDropsThePart() {
        val clip = source("dropped.mp4", 100_000)
        // The header carries the clip's real checksum, so only the dropped connection can make
        // this receive fail.
        val header = FileTransfer(0, 2, clip.path, clip.length(), PathConstants.checksum(clip.path), true)
        ServerSocket(0).use { server ->
            Socket(InetAddress.getLoopbackAddress(), server.localPort).use { out ->
                val receiver = FileReceiver(server.accept())
                // The receiver blocks while reading, so it runs on its own thread while the test
                // writes.
                val receiving = thread { receiver.receiveFile(null, 0, clip.length()) }
                ObjectOutputStream(out.getOutputStream()).apply { writeObject(header); flush() }
                // Only the first 50,000 of the 100,000 bytes are sent.
                out.getOutputStream().write(clip.readBytes(), 0, 50_000)
                // The test waits until exactly 50,000 bytes have arrived, so the connection drops
                // in the middle of the file.
                waitUntil("half of the file") { receiver.bytesReceived == 50_000L }
                // Closed with a reset, as a connection that drops: the receiver's read fails.
                out.setSoLinger(true, 0)
                out.close()
                // Joining waits for `receiveFile` to return after its read fails.
                receiving.join()
                // The drop marks the receiver as both failed and cancelled.
                assertTrue(receiver.failed && receiver.cancelled)
            }
        }
        // The partly written file is removed.
        assertFalse(header.targetFile().exists())
    }

    @Test
    fun theCodeScreensInstallButtonShowsWhereToGetTheAppAsAQrCode() {
        // The code screen is opened without a `loadType` extra.
        val code = Robolectric.buildActivity(TransferCodeActivity::class.java, Intent(context, TransferCodeActivity::class.java)).setup()
        code.get().requireViewById<View>(R.id.btn_install).performClick()
        val next = started(InstallActivity::class.java).getValue(InstallActivity::class.java)
        code.destroy()
        val install = open(InstallActivity::class.java, next)
        waitUntil("QR code") { install.binding.qrCode.drawable != null }
        // The install screen's code decodes to the "qrContent" property from Koin.
        assertEquals(GlobalContext.get().getProperty<String>("qrContent"), decode((install.binding.qrCode.drawable as BitmapDrawable).bitmap))
        install.requireViewById<View>(R.id.btn_back).performClick()
        // The back button finishes the install screen.
        assertTrue(install.isFinishing)
    }
}
