// Stand-in for the phone's Wi-Fi P2P discovery (android.net.wifi.p2p.WifiP2pManager's device info):
// it reports this machine as the device.
package p2p

import android.net.wifi.p2p.WifiP2pDevice
import android.os.Build
import com.zalvenor.kreplacement.p2p.P2pDevice

object WifiP2pDiscovery {
    /**
     * This device is built from fixed values (the model name, an empty string and
     * WifiP2pDevice.AVAILABLE) and never asks the Wi-Fi P2P service.
     * WifiP2pManager.requestDeviceInfo, by contrast, reports the phone's own P2P device as the
     * service knows it.
     */
    @JvmStatic
    fun thisDevice(): P2pDevice = P2pDevice(Build.MODEL, "", WifiP2pDevice.AVAILABLE.toString())
}
