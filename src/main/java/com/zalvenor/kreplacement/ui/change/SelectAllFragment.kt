/*
 * Lists the per-type rows from the activity-scoped ChangeViewModel. It binds select all, back and
 * start to SelectAllFragmentAction with kinds 9, 10 and 11. The view model is fetched lazily from
 * the activity, so every fragment in the same activity shares one instance. Each emission of items
 * refreshes both the list and the select-all label.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.change.SelectAllFragmentAction
import callback.SelectAllCallback
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.ClickBinder
import kotlinx.coroutines.launch

/**
 * The clone overview on the old phone: a row per type with its chosen count and size, select
 * all, close, and start, which packs the choice for the sender.
 */
class SelectAllFragment : BaseFragment<FragmentSelectAllBinding>() {
    /**
     * The JvmName lets the Lazy property's getter live beside getChangeViewModel, which returns
     * the value itself. NONE adds no synchronization to the first access.
     */
    @get:JvmName("changeViewModelLazy")
    val changeViewModel = lazy(LazyThreadSafetyMode.NONE) { requireActivity().configViewModels<ChangeViewModel>() }
    private lateinit var adapter: SelectAllAdapter

    fun getChangeViewModel(): ChangeViewModel = changeViewModel.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentSelectAllBinding.inflate(inflater, container, false)

    override fun initView() {
        // The adapter is created before any data arrives; observeData only submits lists to it.
        adapter = SelectAllAdapter(SelectAllCallback(this))
        binding.recyclerView.adapter = adapter
        ClickBinder.bindClick(binding.selectAll, SelectAllFragmentAction(this, 9))
        ClickBinder.bindClick(binding.btnBack, SelectAllFragmentAction(this, 10))
        ClickBinder.bindClick(binding.btnNext, SelectAllFragmentAction(this, 11))
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            getChangeViewModel().items.collect { rows ->
                adapter.submitList(rows)
                // isAllSelected is asked after each submit, so the label follows the same emission
                // as the rows.
                binding.selectAll.text = if (getChangeViewModel().isAllSelected()) "取消全选" else "全选"
            }
        }
    }
}
