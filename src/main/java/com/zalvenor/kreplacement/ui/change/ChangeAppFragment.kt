/*
 * Shows a list of installed apps to pick from and keeps the picks in two shared view models.
 * initView copies the picks already held by ChangeViewModel into EditModeViewModel, builds the
 * RecyclerView with ChangeApkAdapter and wires every button to one ChangeAppClickListener class,
 * told apart by a number. observeState hands the fragment to ChangeAppStateCollector, which runs
 * for the life of the view. The fragment also acts as the index bar's listener: picking a letter
 * scrolls the list to the first app under that letter and shows a floating hint.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.ChangeAppClickListener
import change.ApkAdapterCallback as ChangeAppSelectListener
import app.change.ChangeAppStateCollector
import app.change.InitialItemsProvider
import app.apk.AppItem
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import contacts.LetterIndex
import common.onClick as bind
import common.hide
import common.show
import indexbar.IndexBarListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

class ChangeAppFragment : BaseFragment<FragmentSelectApkBinding>(), IndexBarListener {

    val changeViewModel by sharedViewModel<ChangeViewModel>()
    /**
     * Assigned in initView; onLetterSelected reads it, so a letter event before initView would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChangeApkAdapter
    val editModeViewModel by sharedViewModel<EditModeViewModel>()
    var sortAscending = true
    /** The transfer view model that lists the installed apps (AppFlowCollector). */
    val transferViewModel: TransferViewModel by activityViewModel()
    /**
     * Built on first use, which is the setLetters call in initView.
     */
    private val initialItems by lazy { InitialItemsProvider.forApps() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSelectApkBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The number tells the shared listener class which button fired: 0 here, then 1 back, 2
        // next and 3 sort below.
        binding.btnAll.bind(ChangeAppClickListener(this, 0))

        // 恢复之前已选中的数据
        val selectedItems = changeViewModel.appSelectedItems.value.toList()
        // Runs in the view model's scope on the IO dispatcher, so it can finish after initView
        // returns and is not cancelled when this view is destroyed.
        editModeViewModel.viewModelScope.launch(Dispatchers.IO) {
            editModeViewModel.setAppSelectedItems(selectedItems)
        }

        // 配置RecyclerView
        val itemListener = ChangeAppSelectListener(this)
        adapter = ChangeApkAdapter(requireContext(), itemListener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // 禁用 RecyclerView 条目动画
        binding.recyclerView.itemAnimator = null

        // 设置侧边栏数据
        binding.indexBar.setLetters(initialItems)
        // Routes the bar's touch events to onLetterSelected and onSidebarActive below.
        binding.indexBar.listener = this

        binding.btnBack.bind(ChangeAppClickListener(this, 1))
        binding.btnNext.bind(ChangeAppClickListener(this, 2))
        binding.btnSort.bind(ChangeAppClickListener(this, 3))
    }

    override fun observeState() {
        // 监听ViewModel状态
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector gets the launched coroutine's scope, so its work stops when the view's
            // lifecycle ends.
            ChangeAppStateCollector(this@ChangeAppFragment).invoke(this)
        }
    }

    /**
     * 实现 IndexBarListener 接口
     */
    override fun onSidebarActive(isActive: Boolean) {
        // Only hides the hint; it is shown again by onLetterSelected.
        if (!isActive) binding.sideHint.hide()
    }

    override fun onLetterSelected(y: Float, letter: String) {

        // 根据字母滚动列表
        val list = adapter.currentList

        // 找到特定字母下的第一个位置
        val position = list.indexOfFirst {
            // Rows that are not AppItem are skipped. If a non-app row sits at 0 and the first app
            // whose label falls under the letter is at 5, position is 5.
            it is AppItem && LetterIndex.letterOf(it.info.label) == letter
        }
        // indexOfFirst gives -1 when nothing matches; the list then stays put but the hint still
        // appears.
        if (position >= 0) {
            // A hard cast; it holds because initView installs a LinearLayoutManager.
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Offset 0 puts the item at the top edge instead of just bringing it into view.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }

        // 提示浮动图标
        binding.sideHint.translationY = y - binding.recyclerView.y
        binding.sideHint.text = letter
        binding.sideHint.show()
    }

    /**
     * Lets helper classes given this fragment reach the EditModeViewModel.
     */
    fun getViewModel() = editModeViewModel

    companion object {
        private const val defaultIndex = 0

        /**
         * Lets code outside the class read the fragment's binding.
         */
        fun getBinding(fragment: ChangeAppFragment) = fragment.binding
    }
}
