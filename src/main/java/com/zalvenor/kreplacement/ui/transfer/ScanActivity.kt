package com.zalvenor.kreplacement.ui.transfer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import app.transfer.send.TransferViewModel2
import app.transfer2.ScanDelayCoroutine
import app.transfer2.ScanWifiAction
import bean.DeviceInfo
import camera.CameraScanner
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.main.DataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The receiver scans the sender's QR code: the paired sender goes to DataViewModel, the engine
 * listens and tells the sender this phone's address, and the receive screen opens with the
 * sender's loadType. A frame that holds no code of the app's is dropped and the scanner rests
 * for a second; a sender out of reach offers the Wi-Fi settings.
 */
class ScanActivity : BaseActivity(false) {
    val scanner = CameraScanner()
    val viewModel: DataViewModel by inject()
    private val transfer: TransferViewModel2 by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanner.onFrame = ::onFrame
    }

    private fun onFrame(frame: Bitmap) {
        scanner.enabled = false
        val info = try {
            decode(frame)
        } catch (e: Exception) {
            lifecycleScope.launch { ScanDelayCoroutine(this@ScanActivity).run() }
            return
        }
        viewModel.update(info)
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { transfer.connect(info.address) }
                startActivity(Intent(this@ScanActivity, TransferReceiveActivity::class.java).putExtra("loadType", info.type))
                finish()
            } catch (e: IOException) {
                MessageConfirmDialog(this@ScanActivity, ScanWifiAction(this@ScanActivity, 0)).apply {
                    setContent("连接失败，请确认两台设备在同一Wi-Fi下")
                    setOnDismissListener { ScanWifiAction(this@ScanActivity, 1)() }
                }.show()
            }
        }
    }

    /** The QR code's text, decoded back from f.encryptQrPayload's form into the sender's DeviceInfo. */
    private fun decode(frame: Bitmap): DeviceInfo {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))).text
        val key = getKoin().getProperty<String>("codeKey")!!.toByteArray(Charsets.UTF_8).copyOf(16)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES")) }
        return Gson().fromJson(String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8), DeviceInfo::class.java)
    }

    companion object {
        @JvmStatic
        fun start(loadType: Int, context: Context) =
            context.startActivity(Intent(context, ScanActivity::class.java).putExtra("loadType", loadType))
    }
}
