/*
 * Shows the result screen after a transfer ends. It holds a tip text chosen by load type, a list
 * that places FeedAdAdapter's items ahead of the TransferResultAdapter rows, and back and cancel
 * buttons. initViews also clears the shared view model's filePaths and calls AdManager.showAd.
 * observeData passes a TransferStopLifecycleCoroutine to e.w on the view's scope. inflateBinding
 * checks every expected view in turn and throws naming the first one missing.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ad.flow.AdManager
import com.zalvenor.kreplacement.databinding.FragmentTransferStopBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import com.csszx.swapout.R
import com.qmuiteam.qmui.layout.QMUIButton
import delegates.EmptyState
import app.transfer2.KoinServiceProvider
import app.transfer2.RequireActivityLambda
import app.transfer2.TransferStopClickAction
import app.transfer2.TransferStopLifecycleCoroutine
import app.transfer2.ViewModelProviderLambda
import common.ClickBinder
import app.transfer.send.TransferViewModel2
import com.zalvenor.kreplacement.ui.main.DataViewModel

class TransferStopFragment : BaseFragment<FragmentTransferStopBinding>() {

    /**
     * Resolves through KoinServiceProvider and casts to DataViewModel on first read; dataViewModel
     * refers to this same Lazy object.
     */
    @JvmField val holderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinServiceProvider(this, 17)() as DataViewModel }
    @JvmField val dataViewModel = holderLazy

    /**
     * Read in initViews as TransferViewModel2; SYNCHRONIZED mode gives one instance even when
     * first reads happen concurrently.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 18))

    /**
     * NONE mode does no locking, so the first read must come from a single thread.
     */
    @JvmField val transferViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProviderLambda(this, RequireActivityLambda(this, 1), 1)
    )

    /**
     * Built with the loadType value read when initViews runs, so later changes to loadType do not
     * reach it.
     */
    lateinit var adapter1: TransferResultAdapter
    private lateinit var adapter: ConcatAdapter

    private var tipText: String = ""

    private val loadTypeDelegate = EmptyState
    /**
     * Read-only here; its value comes from the EmptyState delegate.
     */
    val loadType: Int by loadTypeDelegate

    override fun initViews() {

        // 返回按钮点击事件
        ClickBinder.setOnClick(
            binding.btnBack,
            TransferStopClickAction(this, 0)
        )

        // 取消按钮点击事件
        ClickBinder.setOnClick(
            binding.btnCancel,
            TransferStopClickAction(this, 1)
        )

        adapter1 = TransferResultAdapter(loadType)

        // ConcatAdapter shows the feed ad items first, then the result rows, in one RecyclerView.
        adapter = ConcatAdapter(FeedAdAdapter(requireActivity()), adapter1)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Only types 2 and 3 get a message; 0, 1 and any other value leave the tip empty.
        tipText = when (loadType) {
            0->""
            1->""
            2-> "文件发送已取消"
            3-> "文件接收已停止"
            else -> ""
        }


        binding.textTip.text = tipText

        (viewModel.value as TransferViewModel2).filePaths.value = null

        // filePaths was set to null just above, so a TransferSendFragment sharing this view model
        // later sees null and routes back to MainActivity instead of loading paths.
        AdManager.showAd(14, requireActivity(), null, null)
    }

    /**
     * viewLifecycleOwner's scope is cancelled when the view is destroyed, not when the fragment
     * is.
     */
    override fun observeData() {
        com.bumptech.glide.e.w(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            { TransferStopLifecycleCoroutine(this@TransferStopFragment).run() },
            3
        )
    }

    // 逐个查找布局中的控件，缺少任何一个时抛出异常
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferStopBinding {
        val view = inflater.inflate(R.layout.fragment_transfer_stop, container, false)
        // missingId tracks the view about to be looked up, so the exception names the first one
        // absent.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<QMUIButton>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.iv_change_bg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_change_bg) != null) {
                        missingId = R.id.layout_bottom
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_bottom) != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.stop_view
                                // stop_view, text_title, top_bar_layout and the other views
                                // without a binding field are only checked for presence.
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.stop_view) != null) {
                                    missingId = R.id.text_tip
                                    val textTip =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_tip)
                                    if (textTip != null) {
                                        missingId = R.id.text_title
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                view,
                                                R.id.text_title
                                            ) != null
                                        ) {
                                            missingId = R.id.top_bar_layout
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                    view,
                                                    R.id.top_bar_layout
                                                ) != null
                                            ) {
                                                // Only the root, back and cancel buttons, list and
                                                // tip text go into the binding, and the root must be
                                                // a ConstraintLayout or the cast throws.
                                                return FragmentTransferStopBinding(
                                                    view as ConstraintLayout,
                                                    btnBack,
                                                    btnCancel,
                                                    recyclerView,
                                                    textTip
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
        // Example: with btn_back present but btn_cancel missing, the message ends with
        // btn_cancel's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    companion object : app.consent.Companion(0, 0) {
        /**
         * Holds the KProperty for loadType, the only delegated property in this class.
         */
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<*>>(TransferStopFragment::loadType)
        @JvmField val transferStateDelegate = EmptyState

    }
}
