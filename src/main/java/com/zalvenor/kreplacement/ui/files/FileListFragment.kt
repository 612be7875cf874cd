/*
 * Shows file entries in a four-column grid and turns checkbox changes into edit-mode selection.
 * initView must run before any callback, because it creates the adapter that the span lookup, the
 * item decoration and the check callbacks rely on. Rows of view type 11 sit up to four to a row,
 * and every other row spans the full width. A checked file is passed to the edit-mode view model's
 * select with this fragment's loadType, and an unchecked one to deselect.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import privatro.LambdaWrapper
import privatro.LazyInitializer
import delegates.EmptyState
import items.FileListItem
import items.ListItem
import items.ListItemCallback

class FileListFragment : BaseFragment<FragmentRecyclerViewBinding>(), ListItemCallback {
  
  private val loadType: Int by EmptyState
  
  init {
    // 创建后未被使用的懒加载实例
    lazy(LazyThreadSafetyMode.NONE, LazyInitializer<EditModeViewModel>(this, LambdaWrapper(this, 12), 12))
  }
  
  /**
   * Built on first access with no locking; in this class that first access comes from
   * onItemChecked.
   */
  private val editModeViewModel: EditModeViewModel by lazy(
      LazyThreadSafetyMode.NONE,
      LazyInitializer(this, LambdaWrapper(this, 13), 13)
  )
  private lateinit var adapter: FileItemAdapter
  
  override fun initView() {
    adapter = FileItemAdapter(this)
    binding.recyclerView.adapter = adapter
    
    // 创建 GridLayoutManager 并设置 SpanSizeLookup
    val layoutManager = GridLayoutManager(requireContext(), 4).apply {
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // 类型 11 的条目占一列，其余占满整行
        override fun getSpanSize(position: Int): Int {
          // For example, three type-11 items followed by another type fill columns 0 to 2, and the
          // other row then starts a new full row.
          return if (adapter.getItemViewType(position) == 11) 1 else 4
        }
          
        init {
          // Caching stops the lookup from walking earlier positions for each row's index, which
          // holds here because a position's span size follows only from its view type.
          setSpanIndexCacheEnabled(true)
          setSpanGroupIndexCacheEnabled(true)
        }
      }
    }
    
    binding.recyclerView.layoutManager = layoutManager
    
    // 设置 ItemDecoration
    binding.recyclerView.addItemDecoration(FileItemDecoration(requireContext(), adapter))
  }
  
  override fun onLoadMore() {
  
  }
  
  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
  ): ViewBinding = FragmentRecyclerViewBinding.inflate(
      inflater,
      container, false
  )
  
  override fun onItemClick(
      data: ListItem,
      position: Int,
  ) {
  }
  
  override fun onItemChecked(
      item: ListItem?,
      checked: Boolean,
  ) {
    // Null items and non-file items are ignored.
    if (item !is FileListItem) {
      return
    }
    
    val fileItem = item.fileItem
    if (checked) {
      editModeViewModel.select(fileItem, loadType)
    } else {
      editModeViewModel.deselect(fileItem, loadType)
    }
  }
}
