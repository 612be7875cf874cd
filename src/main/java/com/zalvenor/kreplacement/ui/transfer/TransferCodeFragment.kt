/*
 * Shows a QR code that another device scans, and follows the transfer status. loadData starts
 * three coroutines tied to the view lifecycle. One redraws the code each time selectDevice emits,
 * one runs transferViewModel.pair(), and one passes each status value to TransferCodeCloseJob.
 * initView sets the status-bar padding, the back, install and refresh buttons, and the title
 * chosen by loadType. The QR payload holds the local address, the device name and loadType as
 * JSON, passed through f.encryptQrPayload with qrKey.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.graphics.Bitmap
import app.transfer.send.TransferViewModel2
import app.transfer2.TransferCodeCloseJob
import com.google.gson.Gson
import com.zalvenor.kreplacement.ui.main.DataViewModel
import org.koin.android.ext.android.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import bean.DeviceInfo
import com.bumptech.glide.e
import com.bumptech.glide.f
import com.zalvenor.kreplacement.databinding.FragmentTransferCodeBinding
import com.zalvenor.kreplacement.p2p.P2pDevice
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.csszx.swapout.R
import util.PathConstants
import common.onClick
import common.statusBarHeight
import delegates.EmptyState as SavedStateDelegate
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import textspan.buildSpan

class TransferCodeFragment() : BaseFragment<FragmentTransferCodeBinding>() {
    /**
     * Read through SavedStateDelegate. 0 picks the first title, and any other value picks the
     * second. The same number is also sent in the QR payload as the device type.
     */
    val loadType: Int by SavedStateDelegate

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * selectDevice flow.
     */
    private val viewModel: TransferViewModel by activityViewModel()
    private val transferViewModel: TransferViewModel2 by inject()
    @JvmField val dataViewModel = inject<DataViewModel>()

    /**
     * Read when the fragment is constructed. The !! throws if the property is missing, so the
     * fragment cannot be created without it.
     */
    private val qrKey: String = e.s().getProperty<String>("codeKey")!!

    override fun loadData() {
        // Collectors run on viewLifecycleOwner, so they stop when the view is destroyed and start
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectDevice.collect { device ->
                showDeviceQrCode(device, loadType)
            }
        }
        // The receiver tells its address once it has scanned the code; then the send screen opens.
        viewLifecycleOwner.lifecycleScope.launch { transferViewModel.pair() }
        viewLifecycleOwner.lifecycleScope.launch {
            // A new TransferCodeCloseJob bound to this fragment is built for every status value,
            // then invoked with that value.
            transferViewModel.status.collect { TransferCodeCloseJob(this@TransferCodeFragment, null).invoke(it, null) }
        }
    }

    override fun initView() {
        // 为状态栏留出顶部空间
        val padding = requireContext().statusBarHeight()
        val layoutContent = viewBinding.layoutContent
        layoutContent.setPadding(
            layoutContent.paddingLeft,
            padding,
            layoutContent.paddingRight,
            layoutContent.paddingBottom
        )

        viewBinding.btnBack.onClick {
            findNavController().popBackStack()
        }
        viewBinding.btnInstall.onClick {
            startActivity(Intent(requireContext(), InstallActivity::class.java))
        }

        // Refresh only calls the view model. The image changes only when selectDevice emits again.
        viewBinding.btnRefresh.onClick {
            viewModel.refreshTransferCode()
        }
        // loadType decides both the title and the span text, and the same value is later passed to
        // showDeviceQrCode.
        if (loadType == 0) {
            viewBinding.textTitle.text = "旧手机发送"
            viewBinding.text1.text = buildSpan {
            }
        } else {
            viewBinding.textTitle.text = "发送文件"
            viewBinding.text1.text = buildSpan {
            }
        }

        // The name comes from resources, so the prompt follows the app's label.
        val appName = requireContext().resources.getString(R.string.app_name)

        viewBinding.text3.text = "另一台设备没有安装${appName}?"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferCodeBinding {
        return FragmentTransferCodeBinding.inflate(inflater, container, false)
    }

    /**
     * 将设备信息加密后生成二维码
     */
    private fun showDeviceQrCode(
        device: P2pDevice?,
        type: Int,
    ) {
        // A null device leaves the previous image unchanged.
        device?.let {
            val addr = PathConstants.localAddress()
            val deviceInfo = DeviceInfo(addr, device.name, type)
            // The Gson instance is read from viewModel.gson and cast before it serialises
            // deviceInfo.
            val bitmap: Bitmap = com.bumptech.glide.c.qrCodeBitmap(
                f.B(this, 200),
                f.encryptQrPayload((viewModel.gson.value as Gson).toJson(deviceInfo), qrKey)
            )
            viewBinding.qrCode.setImageBitmap(bitmap)
        }
    }

    /**
     * The static method lets code outside the class reach the private showDeviceQrCode.
     */
    companion object : app.consent.Companion(0, 0) {
        @JvmStatic
        fun showDeviceQrCode(fragment: TransferCodeFragment, device: P2pDevice?, type: Int) = fragment.showDeviceQrCode(device, type)
    }
}
