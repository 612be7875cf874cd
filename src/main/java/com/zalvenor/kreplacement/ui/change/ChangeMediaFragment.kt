/*
 * Lists the files of one media type, chosen by loadType, as expandable groups the user can select
 * from. initView builds the adapter, the four-column grid and the button handlers. It then asks
 * ExpendViewModel to build rows from ChangeViewModel's items for that type and shows a loading
 * dialog. loadData collects the row list into the adapter and copies the selection into
 * adapter.selectedItems. It reads the lateinit adapter, so initView must run first.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import change.AdapterCallback as ChangeAdapterCallback
import app.change.ChangeMediaClickListener
import delegates.EmptyState as ArgumentDelegate
import common.ClickBinder
import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import app.dialog.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChangeMediaFragment : BaseFragment<FragmentSelectMediaBinding>(){

    /**
     * Set only through newInstance. Values 1 to 4 choose the label and the adapter's child row
     * type.
     */
    private var loadType: Int by ArgumentDelegate
    var mode = 0
    val mediaType get() = loadType
    lateinit var adapter: ChangeImageExpendAdapter
    private var typeName = ""
    /**
     * changeViewModel comes from the activity, so other fragments of that activity share it.
     * expendViewModel comes from this fragment.
     */
    val changeViewModel by lazy(LazyThreadSafetyMode.NONE) { requireActivity().configViewModels<ChangeViewModel>() }
    val expendViewModel by lazy(LazyThreadSafetyMode.NONE) { configViewModels<ExpendViewModel>() }

    /**
     * Holds the latest row list delivered by expendedItems.
     */
    private val items = mutableListOf<Any>()

    val adapterCallback = ChangeAdapterCallback(this)



    override fun onDestroy() {
        super.onDestroy()
        // Closing the dialog here as well covers the case where no list arrived before the
        // fragment was destroyed.
        dismissLoadingDialog()
    }

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops unfinished work on an older list when a newer one arrives. Each
            // list replaces the old rows through the adapter's diff, and the first list closes the
            // loading dialog.
            expendViewModel.expendedItems.collectLatest { list ->
                items.clear()
                items.addAll(list)
                adapter.submitList(list)
                dismissLoadingDialog()
            }
        }
        // The chosen rows go to the adapter, which redraws the check marks (payload 101).
        viewLifecycleOwner.lifecycleScope.launch {
            // The selection is not part of the diff's contents check, so every row is refreshed
            // with payload 101 instead. Rows keep their views and redraw only their check state
            // and size.
            expendViewModel.nodes.collect { adapter.selectedItems.run { clear(); addAll(it) }; adapter.notifyItemRangeChanged(0, adapter.itemCount, 101) }
        }
    }

    override fun initView() {
        loadingDialog = LoadingDialog(requireActivity())
        // toList passes a copy of the current items. The resulting rows arrive later through the
        // collectors in loadData.
        expendViewModel.loadExpendItems(changeViewModel.itemsOf(loadType).value.toList())
        adapter = ChangeImageExpendAdapter(requireContext(), adapterCallback, loadType)
        viewBinding.recyclerView.adapter = adapter
        val gridLayoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Image and video child rows (types 1 and 2) take one of the four spans.
                    // Parent rows (type 10) and audio or document rows take the full width, so a
                    // group of six images fills one full row and two single spans.
                    return if(adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 2){
                        1
                    }else {
                        4
                    }
                }
            }.apply {isSpanIndexCacheEnabled = true; isSpanGroupIndexCacheEnabled = true}
        }
        viewBinding.recyclerView.layoutManager = gridLayoutManager
        // The three buttons share one listener class and are told apart by clickType: 0 for
        // btnAll, 1 for btnBack and 2 for btnNext.
        ClickBinder.bindClick(
            viewBinding.btnAll,
            ChangeMediaClickListener(
                fragment = this,
                clickType = 0,
            )
        )
        ClickBinder.bindClick(
            viewBinding.btnBack,
            ChangeMediaClickListener(
                fragment = this,
                clickType = 1,
            )
        )
        ClickBinder.bindClick(
            viewBinding.btnNext,
            ChangeMediaClickListener(
                fragment = this,
                clickType = 2,
            )
        )
        // The dialog stays open until the first row list is delivered in loadData or the fragment
        // is destroyed.
        loadingDialog.show("加载中",false)
        // A loadType outside 1 to 4 leaves typeName unchanged.
        when(loadType){
            1 -> typeName = "图片"
            2 -> typeName = "视频"
            3 -> typeName = "音频"
            4 -> typeName = "文档"
        }
    }

    companion object {
        fun newInstance(type: Int) = ChangeMediaFragment().apply { loadType = type }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSelectMediaBinding.inflate(inflater, container, false)
    }

}
