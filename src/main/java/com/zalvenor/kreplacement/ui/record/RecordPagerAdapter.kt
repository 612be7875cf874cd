package com.zalvenor.kreplacement.ui.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two record pages: records sent (loadType 0) and received (loadType 1). */
class RecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object {
        /** Tab titles by page. */
        @JvmField val titles = arrayOf("我发送的", "我接收的")
    }

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = RecordListFragment().apply { loadType = position }
}
