/*
 * Shows image files in a four-column grid grouped under headers, with selection kept in an
 * activity-scoped EditModeViewModel keyed by loadType. One collector passes each imageItems
 * emission to ImageListUpdateJob. The other pushes the current selection for loadType into the
 * adapter, which relies on initView having set the lateinit adapter first. Checks on file rows and
 * actions on header rows come back through ListItemCallback and become select, unselect or
 * handleActionViewClick calls, and the all button selects every group.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import common.onClick as singleClick
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.main.BaseFragment
import delegates.EmptyState as ArgumentDelegate
import kotlinx.coroutines.launch
import items.FileListItem
import items.HeaderListItem
import items.ListItem
import items.ListItemCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.transfer2.ImageListUpdateJob

class TransferImageFragment :
    BaseFragment<FragmentTransferMediaBinding>(), ListItemCallback {

    val loadType: Int by ArgumentDelegate

    val transferViewModel: TransferViewModel by viewModel()
    /**
     * Koin's activityViewModel scopes this to the host activity, so other fragments in that
     * activity share the same selection state.
     */
    val editModeViewModel: EditModeViewModel by activityViewModel()

    lateinit var adapter: FileItemAdapter

    override fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            transferViewModel.imageItems.collect {
                ImageListUpdateJob(this@TransferImageFragment, null).invoke(it, null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            editModeViewModel.observeLoadType(loadType).collect { adapter.setSelected(it) }
        }

    }


    override fun initView() {

        adapter = FileItemAdapter(this)

        viewBinding!!.recyclerView.adapter = adapter

        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // File cells take one column, every other row spans the full width
                    val itemViewType = adapter.getItemViewType(position)
                    // For example, a header followed by seven cells of type 11 fills one full row,
                    // then a row of four cells and a row of three.
                    return if (itemViewType != 11 && itemViewType != 12) 4 else 1
                }
            }
            .apply {
                // Caching span indexes is only correct while getSpanSize gives the same answer for
                // a position, which holds as long as view types change only through adapter
                // updates.
                this.isSpanIndexCacheEnabled = true
                this.isSpanGroupIndexCacheEnabled = true
            }

        viewBinding!!.recyclerView.layoutManager = gridLayoutManager


        viewBinding!!.btnAll.singleClick {
            // Passes every image group together with loadType, so the view model applies the
            // selection to all of them in one call.
            editModeViewModel.selectAll(transferViewModel.imageGroups, loadType)
        }


    }

    /**
     * A null item, or any row that is not a FileListItem, is ignored.
     */
    override fun onItemChecked(item: ListItem?, checked: Boolean) {
        when (item) {
            is FileListItem -> {
                val file = item.fileItem

                if (checked) {
                    editModeViewModel.select(file, loadType)
                } else {
                    editModeViewModel.unselect(file, loadType)
                }
            }

            else -> {

            }
        }

    }

    override fun onItemAction(data: ListItem, action: Int) {
        when (data) {
            is HeaderListItem -> {
                // Only action 1 passes true; any other action value passes false for the header's
                // group.
                editModeViewModel.handleActionViewClick(
                    data.title, transferViewModel.imageGroups, loadType, action == 1
                )
            }

            else -> {
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTransferMediaBinding {
        return FragmentTransferMediaBinding.inflate(inflater, group, false)
    }

    companion object : app.consent.Companion(0, 0)
}
