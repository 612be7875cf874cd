/*
 * Shows one media category as a grid of selectable files and mirrors check marks into an
 * activity-wide selection. initView builds the adapter and a four-column grid. observeData starts
 * two coroutines on the view lifecycle: one collects the file list for loadType from FileViewModel
 * into the adapter, and the other runs MediaInitCollector. onItemChecked forwards each
 * FileListItem toggle to the shared EditModeViewModel together with loadType. The adapter is
 * lateinit, so initView must run before observeData or any item callback.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import common.onClick
import items.FileListItem
import items.ListItem
import items.ListItemCallback
import delegates.EmptyState
import app.ui.click.ViewActionHandler
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.files.FileViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.transfer2.MediaInitCollector

class TransferMediaFragment : BaseFragment<FragmentTransferMediaBinding>(), ListItemCallback {

    lateinit var adapter: FileItemAdapter

    private val viewModel: FileViewModel by viewModel()
    /**
     * Scoped to the activity, so every fragment there using activityViewModel gets this same
     * instance and its selection outlives this fragment; editModeViewModel is only another name
     * for it.
     */
    val fileViewModel: EditModeViewModel by activityViewModel()
    val editModeViewModel: EditModeViewModel get() = fileViewModel
    val loadType: Int by EmptyState

    override fun initView() {
        adapter = FileItemAdapter(this)
        viewBinding.recyclerView.adapter = adapter
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        // item types 11 and 12 take one of the four spans, all others a whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                return when (type) {
                    // Example: four items of type 11 or 12 fill one row of four spans, while any
                    // other item takes all 4 and sits alone.
                    11, 12 -> 1
                    else -> 4
                }
            }
        }
        // Both caches stay valid because a position's span size depends only on its view type.
        gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        gridLayoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true

        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.btnAll.onClick(ViewActionHandler(this, 29))
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatCollector()
        }
        viewLifecycleOwner.lifecycleScope.launch { MediaInitCollector(this@TransferMediaFragment).run() }
    }

    companion object{
        /**
         * Declared in the companion so it can reach the private viewModel; collect suspends until
         * the view lifecycle scope is cancelled and redraws on each emission.
         */
        private suspend fun TransferMediaFragment.repeatCollector() {
            viewModel.getFileListFlow(loadType).collect {
                // A null or empty list hides the grid, but the same value still goes to
                // setGroupListFiles.
                if (it.isNullOrEmpty() ) {
                    viewBinding.recyclerView.isVisible = false
                } else {
                    viewBinding.recyclerView.isVisible = true
                }
                adapter.setGroupListFiles(it)
            }
        }
    }

    override fun onItemClick(data: ListItem, position: Int) {
    }

    override fun onItemChecked(item: ListItem?, selected: Boolean) {
        // Other ListItem types are ignored; selecting and deselecting both pass loadType along
        // with the file.
        if (item is FileListItem) {
            val fileData = item.fileItem
            if (selected) {
                fileViewModel.selectFile(fileData, loadType)
            } else {
                fileViewModel.deselectFile(fileData, loadType)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferMediaBinding {
        return FragmentTransferMediaBinding.inflate(inflater, container, false)
    }


}
