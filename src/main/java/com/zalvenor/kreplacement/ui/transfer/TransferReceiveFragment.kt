/*
 * Runs the receiving screen of a transfer. initView wires the back and cancel buttons, registers
 * itself as the TransferViewModel2 callback, picks the prompt texts and transferState from
 * loadType, and builds the confirm dialog and a linear list. observeData starts ReceiveLaunchJob
 * on the view lifecycle scope. Engine updates come back through handleTransferState, which plays
 * or pauses the animation, and handleTransferEvent, which hands the file list to the adapter.
 * startReceive resets the DataViewModel and runs ReceiveWorker on the main thread.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.transfer.TransferCallback
import common.onClick
import app.common.DialogFactory
import com.zalvenor.kreplacement.ui.main.DataViewModel
import app.dialog.LoadingDialog
import delegates.EmptyState
import app.transfer.send.TransferViewModel2
import app.transfer2.TransferDialogActions
import app.transfer2.ReceiveClickListener as TransferReceiveClickAction
import app.transfer2.TransferReceiveResetAction
import app.transfer2.ReceiveLaunchJob
import app.transfer2.ReceiveWorker
import app.model.FileTransfer
import companions.SharedCompanion
import kotlin.reflect.KProperty
import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.csszx.swapout.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferReceiveFragment : BaseFragment<FragmentTransferReceiveBinding>(), TransferCallback {
    lateinit var adapter: TransferAdapter

    private val controller: DataViewModel by viewModel()
    val transferController: TransferViewModel2 by inject()
    private val transferAdapterHolder: TransferAdapterHolder by inject()
    lateinit var messageDialog: MessageConfirmDialog

    /**
     * Set in initView to 1 for loadType 0 and to 3 for every other loadType.
     */
    @JvmField var transferState = 0
    private var finished = false
    @JvmField var statusText = ""
    private var dialogMessage = ""
    private var dialogContent = ""
    private val dialogTitle = ""

    /**
     * Held as the Lazy returned by Koin's inject, so callers go through .value; it is resolved
     * differently from controller's viewModel(), so the two need not be the same instance.
     */
    val dataViewModel = inject<DataViewModel>()
    private val loadType: Int by EmptyState

    fun startReceive() {
        dataViewModel.value.update(null)
        // Uses the fragment's lifecycleScope rather than the view's, so the job outlives the view
        // but stops when the fragment is destroyed; Dispatchers.Main keeps the dialog work on the
        // UI thread.
        lifecycleScope.launch(Dispatchers.Main){
            dismissDialogJob()
        }
    }

    override fun loadAd() {
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            observeReceiving()
        }

    }

    override fun initView() {
        // 1. 取消按钮
        viewBinding.root.findViewById<View>(R.id.btn_back)?.let{
            it.onClick(TransferReceiveClickAction(this@TransferReceiveFragment, 0))
        }
        viewBinding.btnCancel.onClick(TransferReceiveClickAction(this, 1))

        // 3. 初始化 loadingDialog
        loadingDialog = LoadingDialog(requireActivity())
        // 4. 绑定 TransferCallback
        transferController.callback = this

        // 5. 根据 loadType，更新取消按钮文案 & TextView 显示
        val state = loadType
        // Example: loadType 0 gives transferState 1 and the stop-import prompt; loadType 1 gives 3
        // and the cancel-receive prompt; any other value gives 3 and leaves both texts empty.
        transferState = if (state == 0) {
            dialogContent = ""
            dialogMessage = "正在换机中，是否确定停止导入"
            1
        } else {
            when (state) {
                1 -> {
                    dialogContent = ""
                    dialogMessage = "正在接收文件，是否取消接收"
                }
                else -> {}
            }
            3
        }
        statusText = ""

        viewBinding.animationView.playAnimation()
        // Appends the character 中 to statusText, so while statusText is empty the label shows only
        // that character.
        viewBinding.textState.text = statusText + '中'
        viewBinding.btnCancel.text = dialogContent
        // 6. 初始化 MessageConfirmDialog（“确认/取消”弹窗）
        messageDialog = MessageConfirmDialog(requireContext(), TransferReceiveResetAction(this, 0)).apply {

            // The confirm button reuses dialogContent, the same text set on btnCancel, and the
            // prompt chosen by the loadType branch becomes the body.
            confirmText = dialogContent
            cancelText = dialogTitle
            title = ""
            setContent(dialogMessage)
            title = ""
        }
        DialogFactory.createRemindDialog(
            requireContext(),
            R.drawable.img_receive_stop,
            "",
            "",
            "",
            TransferDialogActions.DEFAULT,
            TransferReceiveResetAction(this, 1)
        )

        adapter = TransferAdapter()
        viewBinding.recyclerView.adapter = adapter

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    fun dismissDialog() {
        try {
            // The isInitialized check lets this run before initView, for example through the
            // static helper; any exception from dismissing is swallowed, so callers never see it.
            if (this::messageDialog.isInitialized && messageDialog.isShowing) {
                messageDialog.dismiss()
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferReceiveBinding {
        return FragmentTransferReceiveBinding.inflate(inflater, container, false)
    }

    fun transferViewModel() = transferController

    /** Follows the engine while the screen exists (ReceiveLaunchJob's collectors). */
    fun observeReceiving() = ReceiveLaunchJob(this, null).invoke(viewLifecycleOwner.lifecycleScope, null)

    /** The cancelled receive: on to the stopped screen (ReceiveWorker). */
    fun dismissDialogJob() = ReceiveWorker(this, null).invoke(null, null)

    /** The animation plays while files come in. */
    fun handleTransferState(running: Boolean) {
        if (running) viewBinding.animationView.playAnimation() else viewBinding.animationView.pauseAnimation()
    }

    fun handleTransferEvent(files: List<FileTransfer>) = adapter.setData(files)

    companion object {
        @JvmField val companion = SharedCompanion(24, 0)
        @JvmField val loadType = EmptyState
        @JvmField val loadTypeProperty = arrayOf<KProperty<*>>(TransferReceiveFragment::loadType)

        // Static for Java callers; it only forwards to the instance method.
        @JvmStatic
        fun dismissDialog(fragment: TransferReceiveFragment) = fragment.dismissDialog()
    }
}
