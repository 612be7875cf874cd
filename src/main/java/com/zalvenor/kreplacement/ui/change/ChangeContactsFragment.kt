/*
 * Shows a contacts list to pick from, on the same layout as the app picker, and keeps the picks in
 * two shared view models. initView copies contacts already picked in ChangeViewModel into
 * EditModeViewModel, builds the list with ContactsAdapter and wires each button to
 * ChangeContactsClickListener with a numeric code. observeState runs ContactsStateCollector for
 * the life of the view. The index bar calls back into this fragment so a chosen letter scrolls to
 * the first contact under it and shows a floating hint.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import common.onClick as bind
import common.hide
import common.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeContactsFragment : com.zalvenor.kreplacement.ui.main.BaseFragment<com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding>(), indexbar.IndexBarListener {

    val changeViewModel by sharedViewModel<com.zalvenor.kreplacement.ui.change.ChangeViewModel>()
    /**
     * Assigned in initView and read by onLetterSelected, so it must not be touched before initView
     * runs.
     */
    lateinit var adapter: com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
    val editModeViewModel by sharedViewModel<com.zalvenor.kreplacement.ui.files.EditModeViewModel>()
    var sortAscending = true
    /**
     * Built on first use, in the setLetters call below.
     */
    private val initialItems by lazy { app.change.InitialItemsProvider.forContacts() }

    override fun createBinding(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): androidx.viewbinding.ViewBinding {
        return com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // 设置全选点击监听器
        binding.btnAll.bind(app.change.ChangeContactsClickListener(this, 1))

        // 恢复之前已选中的数据
        val selectedItems = changeViewModel.contactSelectedItems.value.toList()
        // Runs on the IO dispatcher in the view model's scope, so it may complete after the list
        // first shows and is not cancelled with this view.
        editModeViewModel.viewModelScope.launch(Dispatchers.IO) {
            editModeViewModel.setContactSelectedItems(selectedItems)
        }

        // 配置RecyclerView
        val itemListener = app.change.ContactSelectionCallback(this, 0)
        adapter = com.zalvenor.kreplacement.ui.contacts.ContactsAdapter(itemListener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

        // 禁用 RecyclerView 条目动画
        binding.recyclerView.itemAnimator = null

        // 设置侧边栏数据
        binding.indexBar.setLetters(initialItems)
        // Index bar events now arrive at onLetterSelected and onSidebarActive.
        binding.indexBar.listener = this

        binding.btnBack.bind(app.change.ChangeContactsClickListener(this, 2))
        binding.btnNext.bind(app.change.ChangeContactsClickListener(this, 3))
        binding.btnSort.bind(app.change.ChangeContactsClickListener(this, 4))
    }

    override fun observeState() {
        // 监听ViewModel状态
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs in the view's lifecycle scope and stops when the view is
            // destroyed.
            app.change.ContactsStateCollector(this@ChangeContactsFragment).invoke(this)
        }
    }

    /**
     * 实现 IndexBarListener 接口
     */
    override fun onSidebarActive(isActive: Boolean) {
        // Only hides; onLetterSelected shows the hint again.
        if (!isActive) binding.sideHint.hide()
    }

    override fun onLetterSelected(y: Float, letter: String) {
        // 根据字母滚动列表
        val list = adapter.currentList

        // 找到特定字母下的第一个位置
        val position = list.indexOfFirst {
            // Only ContactItem rows are compared, by the index letter of the contact's name; other
            // rows are skipped.
            it is app.contact.ContactItem && contacts.LetterIndex.letterOf(it.info.name) == letter
        }
        // No contact under the letter gives -1, so the list stays where it is.
        if (position >= 0) {
            val layoutManager = binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            // Offset 0 aligns the found contact with the list's top edge.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }

        // 提示浮动图标
        binding.sideHint.translationY = y - binding.recyclerView.y
        binding.sideHint.text = letter
        binding.sideHint.show()
    }

    /**
     * Gives helpers holding this fragment access to EditModeViewModel.
     */
    fun getViewModel() = editModeViewModel

    companion object {
        private const val defaultIndex = 0
    }
}
