/*
 * Shows the screen at the end of a transfer, with a heading, a time line and a vertical list of
 * counted items followed by an ad feed. collectData saves a record for loadType and then signals
 * the shared TransferData.isTransfer flow. initView builds the list and sets the labels from
 * loadType. It also chooses whether TransferViewModel.countFlow reads the incoming or the outgoing
 * list of the same injected TransferData, and sends the result to the first adapter.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import common.onClick as singleClick
import com.zalvenor.kreplacement.databinding.FragmentTransferFinishBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import com.zalvenor.kreplacement.ui.record.RecordRepository
import app.transfer.send.TransferData
import delegates.EmptyState as ArgumentDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ad.flow.AdManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferFinishFragment :
    BaseFragment<FragmentTransferFinishBinding>() {

    private val recordRepository: RecordRepository by inject()

    private val transferData: TransferData by inject()

    private val viewModel: TransferViewModel by viewModel()

    /**
     * Read through ArgumentDelegate; the values 0 to 3 each pick a heading and a button label, and
     * any other value leaves actionLabel empty.
     */
    val loadType: Int by ArgumentDelegate

    private var actionLabel: String = ""

    /**
     * Shown as-is in textTime; if nothing sets it before initView, that line stays blank.
     */
    @JvmField var content: String = ""

    /**
     * Receives every list emitted by countFlow; the other two adapters get no list from this
     * class.
     */
    private lateinit var adapter1: TransferAdapter
    private lateinit var feedAdAdapter: FeedAdAdapter
    private lateinit var tailAdapter: TransferAdapter
    private lateinit var adapter: ConcatAdapter


    override fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The emit runs only after saveRecord returns, and the coroutine is tied to the view
            // lifecycle, so destroying the view during the save skips the signal.
            recordRepository.saveRecord(loadType)
            // Emits null to isTransfer once the records are stored; tryEmit does not suspend.
            transferData.isTransfer.tryEmit(null)
        }
    }

    override fun initView() {
        viewBinding!!.btnBack.singleClick { requireActivity().finish() }

        viewBinding!!.btnCancel.singleClick { requireActivity().finish() }

        adapter1 = TransferAdapter()
        feedAdAdapter = FeedAdAdapter(requireActivity())
        tailAdapter = TransferAdapter()


        // ConcatAdapter shows its adapters in argument order, so the count rows come first, then
        // the feed ads, then tailAdapter.
        adapter = ConcatAdapter(
            adapter1,
            feedAdAdapter,
            tailAdapter
        )
        viewBinding!!.recyclerView.adapter = adapter

        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewBinding!!.animationView.playAnimation()

        // For example, loadType 2 sets the button to 继续发送 and the heading to 发送已完成, while an
        // unknown value gives just 已完成 and leaves the button text unchanged.
        actionLabel = when (loadType) {
            0 -> {
                viewBinding!!.btnCancel.text = "返回首页"
                "导出"
            }

            1 -> {
                viewBinding!!.btnCancel.text = "返回首页"
                "导入"
            }

            2 -> {
                viewBinding!!.btnCancel.text = "继续发送"
                "发送"
            }

            3 -> {
                viewBinding!!.btnCancel.text = "我要发送"
                "接收"
            }

            else -> {
                ""
            }
        }
        viewBinding!!.textFinish.text = "${actionLabel}已完成"

        viewBinding!!.textTime.text = content


        // Import and receive count the incoming list; export and send count the outgoing one
        if (loadType != 0 && loadType != 2) {

            // Runs in the view model's scope on the IO dispatcher, so collection is tied to the
            // view model rather than to this fragment's view.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                TransferViewModel.countFlow(transferData.incomingList) {
                    adapter1.submitList(it)
                }
            }
        } else {

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                TransferViewModel.countFlow(transferData.outgoingList) {
                    adapter1.submitList(it)
                }
            }
        }


        AdManager.openLocalAd0(14, requireActivity(), null, null)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTransferFinishBinding {
        return FragmentTransferFinishBinding.inflate(inflater, group, false)
    }

    companion object : app.consent.Companion(0, 0) {
        /**
         * Holds the property reference for loadType, so the shared delegate can be given a
         * KProperty for it.
         */
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<*>>(TransferFinishFragment::loadType)
        /**
         * Exposes the same ArgumentDelegate object that backs loadType.
         */
        @JvmField val transferStateDelegate = ArgumentDelegate
    }
}
