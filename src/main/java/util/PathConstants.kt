/*
 * Holds the transfer's save folders, built as strings under the external storage root when the
 * object is first used. It also holds helpers for the transfer: a streaming MD5 checksum, a JPEG
 * writer, and a lookup of the phone's local IPv4 address through Wi-Fi or the network interfaces.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Environment
import android.text.format.Formatter
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * Where received files are saved (one folder per type under the app's folder on the shared
 * storage), and the small file and network helpers of the transfer.
 */
object PathConstants {
    const val TAG = "Transfer"

    /** The app's folder; the same path under its several names. */
    @JvmField val PATH: String = Environment.getExternalStorageDirectory().absolutePath + "/Swapout"
    @JvmField val path: String = PATH
    @JvmField val BASE_PATH: String = PATH
    @JvmField val basePath: String = PATH
    @JvmField val rootPath: String = PATH
    @JvmField val baseDir: String = PATH

    /**
     * Type folders sit one level under PATH; apkDir, photoDir, musicDir and documentDir alias
     * appDir, imageDir, audioDir and folderDir.
     */
    @JvmField val appDir: String = "$PATH/应用程序"
    @JvmField val apkDir: String = appDir
    @JvmField val videoDir: String = "$PATH/视频"
    @JvmField val imageDir: String = "$PATH/图片"
    @JvmField val photoDir: String = imageDir
    @JvmField val audioDir: String = "$PATH/音频"
    @JvmField val musicDir: String = audioDir
    @JvmField val contactDir: String = "$PATH/联系人"
    @JvmField val folderDir: String = "$PATH/文件夹"
    @JvmField val documentDir: String = folderDir
    @JvmField val otherDir: String = "$PATH/其他"

    /** MD5 of the file's bytes as lower-case hex; sender and receiver compare it. */
    @JvmStatic
    fun checksum(filePath: String): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(filePath).use { input ->
            val buffer = ByteArray(8192)
            // Reads 8 KB at a time, so a large file is never held in memory whole; read gives -1
            // at the end of the file.
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two hex digits, negative bytes included, so the result always has 32
        // characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Writes the bitmap as a JPEG into the file, creating its folder. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        // Creates any missing folders; an existing file at that path is overwritten.
        file.parentFile?.mkdirs()
        // Quality 100 is the highest JPEG quality, and the stream is closed even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /**
     * This phone's IPv4 address on the local network: the Wi-Fi connection's, else (as a hotspot)
     * the first site-local one of its interfaces, or "" when it has none.
     */
    @JvmStatic
    fun localAddress(): String {
        // The context comes from Koin, which must have been started before this call.
        val wifi = GlobalContext.get().get<Context>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        // An ipAddress of 0 means there is no Wi-Fi address. Otherwise the bytes are read from the
        // low end: 0x6501A8C0 formats as 192.168.1.101.
        @Suppress("DEPRECATION")
        if (ip != 0) return Formatter.formatIpAddress(ip)
        // No interfaces at all gives an empty string.
        for (network in NetworkInterface.getNetworkInterfaces() ?: return "") {
            if (!network.isUp || network.isLoopback) continue
            for (address in network.inetAddresses) {
                // Site-local means 10/8, 172.16/12 or 192.168/16, and the first one found wins.
                if (address is Inet4Address && address.isSiteLocalAddress) return address.hostAddress ?: ""
            }
        }
        return ""
    }
}
