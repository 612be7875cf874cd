/*
 * Shows an outgoing file transfer with a list of items, an animation, progress text and a cancel
 * button backed by a confirmation dialog. initViews wires the clicks and registers the fragment as
 * the TransferViewModel2 listener. When file paths are present, it hands them as a string to
 * LoadStatusBlock together with a scope built from Dispatchers.IO. Without paths it starts
 * MainActivity and finishes the host activity. Refreshing state, starting the transfer and
 * updating progress each pass a coroutine object bound to this fragment to e.w with lifecycleScope
 * and Dispatchers.Main, while observeData feeds a SendRepeatCollector on the view's scope.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.csszx.swapout.R
import com.qmuiteam.qmui.layout.QMUIButton
import app.common.DialogFactory
import delegates.EmptyState
import app.transfer2.KoinServiceProvider
import app.transfer2.ProgressUpdateCoroutine
import app.transfer2.RefreshStateCoroutine
import app.transfer2.RequireActivityLambda
import app.transfer2.SendRepeatCollector
import app.transfer2.SendViewClickHandler
import app.transfer2.TransferDialogActions
import app.transfer2.StartTransferCoroutine
import app.transfer2.TransferSendActionLambda
import app.transfer2.ViewModelProviderLambda
import kotlinx.coroutines.Dispatchers
import app.transfer.TransferListener
import common.ClickBinder
import companions.SharedCompanion
import kotlin.reflect.KProperty
import app.transfer.send.LoadStatusBlock
import app.transfer.send.TransferViewModel2

class TransferSendFragment : BaseFragment<FragmentTransferSendBinding>(),
    TransferListener {

    /**
     * Resolved lazily through KoinServiceProvider; SYNCHRONIZED mode gives one instance even when
     * first reads happen concurrently.
     */
    private val dataViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 15))

    /**
     * NONE mode does no locking, so the first read must come from a single thread.
     */
    private val transferViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProviderLambda(this, RequireActivityLambda(this, 0), 0)
    )
    /**
     * getViewModel casts this value to TransferViewModel2, so the provider must yield that type or
     * a ClassCastException is thrown.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 16))

    /**
     * Created in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TransferAdapter

    /**
     * Set in initViews to 0 when loadType is 0 and to 2 for every other load type.
     */
    var transferState = 0

    /**
     * 获取 ViewModel
     */
    fun getViewModel(): TransferViewModel2 = viewModel.value as TransferViewModel2

    /**
     * Passes RefreshStateCoroutine, bound to this fragment, to e.w with the fragment's
     * lifecycleScope and Dispatchers.Main.
     */
    fun refreshTransferState() {
        com.bumptech.glide.e.w(
            lifecycleScope,
            Dispatchers.Main,
            null,
            RefreshStateCoroutine(this, null),
            2
        )
    }

    /**
     * Built in initViews; dismissMessageDialog checks isInitialized before touching it.
     */
    lateinit var messageDialog: MessageConfirmDialog
    private var currentMessage:String = ""
    /**
     * Chosen by loadType in initViews and shown as the dialog's content.
     */
    private var confirmMessage:String = ""
    /**
     * Used both as the cancel button text and as the dialog's confirm text.
     */
    private var dialogContent:String = ""
    @JvmField val loadTypeDelegate = EmptyState

    /**
     * Backed by the EmptyState delegate; the companion's loadTypeProperty holds the KProperty for
     * this property.
     */
    private var loadType: Int by loadTypeDelegate

    /**
     * viewLifecycleOwner's scope is cancelled when the view is destroyed, unlike the fragment
     * lifecycleScope used by the other methods.
     */
    override fun observeData() {

        com.bumptech.glide.e.w(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            { SendRepeatCollector(this@TransferSendFragment).run() },
            3
        )
    }

    override fun initViews() {
        // 返回按钮点击事件
        val backBtn = binding.rootView.findViewById<View>(R.id.btn_back)
        // The binding has no field for the back button, so it is looked up on the root view; a
        // layout without btn_back gets no handler.
        if (backBtn != null) {
            ClickBinder.setOnClick(backBtn, SendViewClickHandler(this, 0))
        }

        // Handler 0 serves the back button and handler 1 the cancel button.
        ClickBinder.setOnClick(binding.btnCancel, SendViewClickHandler(this, 1))

        // 设置 ViewModel 回调
        getViewModel().listener = this

        // 加载数据
        val filePathsStr = getViewModel().filePaths.value
        if (filePathsStr != null) {
            // The paths reach LoadStatusBlock as the string form of filePaths.value.
            val pathsJson = getViewModel().filePaths.value.toString()
            com.bumptech.glide.e.w(
                com.bumptech.glide.f.a(Dispatchers.IO),
                null,
                null,
                LoadStatusBlock(getViewModel(), pathsJson, null),
                3
            )
        } else {
            // Execution carries on after finish(), so the list, animation and dialogs below are
            // still set up.
            com.bumptech.glide.f.y0(this, "", null, 14)
            startActivity(Intent(activity, MainActivity::class.java))
            requireActivity().finish()
        }

        adapter = TransferAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // setData receives the view model's transferList as it stands at this point.
        adapter.setData(getViewModel().transferList)

        // Example: loadType 1 gives transferState 2; only loadType 0 gives 0.
        transferState = if (loadType == 0) 0 else 2


        binding.animationView.playAnimation()

        // Load types other than 0 and 1 keep the strings already held in the fields.
        when (loadType) {

            0 ->{
                dialogContent = ""
                confirmMessage = "正在换机中，是否确定停止导出"
            }
            1 ->{
                dialogContent = ""
                confirmMessage = "正在发送文件，是否取消发送"
            }
        }
        currentMessage = ""

        binding.btnCancel.text = dialogContent

        // The dialog's action is TransferSendActionLambda 0; the remind dialog below gets
        // TransferSendActionLambda 1.
        messageDialog = MessageConfirmDialog(requireContext(),
        TransferSendActionLambda(this,  0)
        ).apply {
            confirmText = dialogContent
            title = ""
            setContent(confirmMessage)
            this.title = ""
        }

        DialogFactory.createRemindDialog(
            requireContext(),
            R.drawable.img_receive_stop,
            "",
            "",
            "",
            TransferDialogActions.DEFAULT,
            TransferSendActionLambda(this,  1)
        )

    }

    /**
     * appName and summary go unchanged to StartTransferCoroutine, which e.w receives with
     * lifecycleScope and Dispatchers.Main.
     */
    fun startTransfer(appName: String, summary: String) {

        com.bumptech.glide.e.w(
            lifecycleScope,
            Dispatchers.Main,
            null,
            StartTransferCoroutine(this, appName, summary, null),
            2
        )
    }

    override fun onTransferFinished() {

    }


    /**
     * percent arrives already formatted as text; the coroutine takes transferRate before totalSize
     * and completedSize, so keep that order when editing the call.
     */
    fun updateProgress(
        percent: String,
        totalSize: Long,
        completedSize: Long,
        transferRate: Long
    ) {
        com.bumptech.glide.e.w(
            lifecycleScope,
            Dispatchers.Main,
            null,
            ProgressUpdateCoroutine(this, percent, transferRate, totalSize, completedSize, null),
            2
        )
    }

    // 逐个查找布局中的控件，缺少任何一个时抛出异常
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferSendBinding {
        val view = inflater.inflate(R.layout.fragment_transfer_send, container, false)
        // missingId is advanced before each lookup, so on failure it names the first view not
        // found.
        var missingId = R.id.animation_view
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
        if (animationView != null) {
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<QMUIButton>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                missingId = R.id.divider
                // divider, iv_change_bg, layout_bottom, transfer_layout and tv_title are only
                // checked for presence, because the binding keeps just the root, animation, cancel
                // button, list and two text views.
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.iv_change_bg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_change_bg) != null) {
                        missingId = R.id.layout_bottom
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_bottom) != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.text_progress
                                val textProgress =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_progress)
                                if (textProgress != null) {
                                    missingId = R.id.text_state
                                    val textState =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_state)
                                    if (textState != null) {
                                        missingId = R.id.transfer_layout
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                view,
                                                R.id.transfer_layout
                                            ) != null
                                        ) {
                                            missingId = R.id.tv_title
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                // The cast requires the layout's top-level view to
                                                // be a ConstraintLayout.
                                                return FragmentTransferSendBinding(
                                                    view as ConstraintLayout,
                                                    animationView,
                                                    btnCancel,
                                                    recyclerView,
                                                    textProgress,
                                                    textState
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if recycler_view is absent, every view before it was found and the message ends
        // with recycler_view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField val companion = SharedCompanion(27, 0)
        /**
         * Reflection reference to loadType, used with the delegated property.
         */
        @JvmField val loadTypeProperty = arrayOf<KProperty<*>>(TransferSendFragment::loadType)

        // 安全关闭对话框
        fun TransferSendFragment.dismissMessageDialog() {
            try{
                // isInitialized avoids the lateinit exception when initViews has not run yet.
                if (this::messageDialog.isInitialized && messageDialog.isShowing) messageDialog.dismiss()
            }catch (e: Exception) {
                // 关闭失败时忽略
            }

        }

    }
}
