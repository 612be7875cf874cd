/*
 * Lists the travel memos in a two-column grid through TravelMemoAdapter and reloads them from the
 * view model on first view and on each RefreshMemoEvent. The memos LiveData feeds
 * TravelMemoFragmentCallback with mode 0. The add tap calls the same callback class with mode 1
 * and null. Clear-all goes to a DialogClickLambda.
 */
package com.zalvenor.kreplacement.ui.memo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.DialogClickLambda
import app.memo.FunctionObserverDelegate
import app.memo.TravelMemoFragmentCallback
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.FragmentTravelMemoBinding
import com.zalvenor.kreplacement.entity.RefreshMemoEvent
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.ClickBinder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The travel memos with their count; add, clear all, and each memo's view, edit and delete. */
class TravelMemoFragment : BaseFragment<FragmentTravelMemoBinding>() {
    val viewModelLazy: Lazy<TravelMemoViewModel> = viewModel()
    lateinit var mTravelMemoAdapter: TravelMemoAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTravelMemoBinding.inflate(inflater, container, false)

    override fun initView() {
        mTravelMemoAdapter = TravelMemoAdapter(requireActivity(), this)
        val list = binding.rcvMemoList
        // Two columns. The span lookup from BaseListAdAdapter, given this adapter, sets how many
        // columns each row takes.
        list.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = com.zalvenor.kreplacement.ui.main.BaseListAdAdapter.MemoSpanSizeLookup(mTravelMemoAdapter)
        }
        list.adapter = mTravelMemoAdapter
        list.addOnScrollListener(com.zalvenor.kreplacement.ui.main.BaseListAdAdapter.MemoScrollListener(mTravelMemoAdapter, list))
    }

    override fun setClickListeners() {
        ClickBinder.onClick(binding.root.findViewById<View>(R.id.tv_memo_add)!!) { TravelMemoFragmentCallback(this, 1)(null) }
        ClickBinder.onClick(binding.root.findViewById<View>(R.id.tv_memo_clear)!!, DialogClickLambda(3, binding, this))
    }

    override fun observeData() {
        // Observed with viewLifecycleOwner, so the observer goes away with the view. A returning
        // view then adds a fresh observer without doubling it.
        viewModelLazy.value.memos.observe(viewLifecycleOwner, FunctionObserverDelegate(TravelMemoFragmentCallback(this, 0)))
        // Loaded after the observer is attached, so the first list reaches it at once.
        viewModelLazy.value.loadMemos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMemoEvent(event: RefreshMemoEvent) {
        viewModelLazy.value.loadMemos()
    }
}
