/*
 * Pages the hardware and software knowledge fragments in a ViewPager2 and keeps the two tab labels
 * in step with the pager. A swipe reaches switchTab through the page callback. A tap on a tab
 * label goes to a KnowledgeTabClickHandler with that tab's index, 0 or 1. Both paths read binding,
 * which BaseFragment sets before initView and setClickListeners run.
 */
package com.zalvenor.kreplacement.ui.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.FragmentKnowledgeBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.ClickBinder
import ui.knowledge.click.KnowledgeTabClickHandler

/** The hardware (0) and software (1) knowledge pages with their two tabs. */
class KnowledgeFragment : BaseFragment<FragmentKnowledgeBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentKnowledgeBinding.inflate(inflater, container, false)

    override fun initView() {
        // Pages are built on demand. Position 0 is HardwareFragment, and every other position is
        // SoftwareFragment; with a count of 2 that can only be position 1.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) HardwareFragment() else SoftwareFragment()
        }
        // Selection is driven from the pager's side, so swipes and programmatic page changes both
        // update the labels. Position 1 means software, and anything else means hardware.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = switchTab(this@KnowledgeFragment, position == 1)
        })
    }

    override fun setClickListeners() {
        ClickBinder.onClick(binding.root.findViewById<View>(R.id.tv_tab_hardware)!!, KnowledgeTabClickHandler(this, binding, 0))
        ClickBinder.onClick(binding.root.findViewById<View>(R.id.tv_tab_software)!!, KnowledgeTabClickHandler(this, binding, 1))
    }

    companion object {
        /** Marks the software tab (true) or the hardware tab (false) as the selected one. */
        @JvmStatic
        fun switchTab(fragment: KnowledgeFragment, software: Boolean) {
            // Both ids must be in the layout, or the !! throws. Calling this before onCreateView
            // has set the lateinit binding also throws.
            val root = fragment.binding.root
            // For software = true, hardware gets isSelected false and software gets true. For
            // false it is the reverse, so exactly one label is selected at a time.
            root.findViewById<View>(R.id.tv_tab_hardware)!!.isSelected = !software
            root.findViewById<View>(R.id.tv_tab_software)!!.isSelected = software
        }
    }
}
