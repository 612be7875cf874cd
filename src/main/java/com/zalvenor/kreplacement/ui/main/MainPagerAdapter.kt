/*
 * Supplies the pages of a ViewPager2 from the tabs table, which pairs each title with a state icon
 * drawable. createFragment maps each position to a new fragment. Page 2 is built by reflection
 * through YPrivaTroFragment's no-argument constructor, and any exception there yields a blank
 * Fragment so the pager still gets a page.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvenor.kreplacement.ui.YPrivaTroFragment
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import com.zalvenor.kreplacement.ui.user.UserFragment
import com.csszx.swapout.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.transfer2.KoinServiceProvider

class MainPagerAdapter (
  activity: FragmentActivity,
) : FragmentStateAdapter(activity), KoinComponent {
  companion object {
    /**
     * getItemCount reads this array's size, so adding a tab also needs a matching createFragment
     * branch.
     */
    val tabs =
      arrayOf(
        Pair(
          "克隆",
          R.drawable.state_icon_change,
        ),
        Pair(
          "互传",
          R.drawable.state_icon_file,
        ),
        Pair(
          "传输记录",
          R.drawable.state_icon_record,
        ),
        Pair(
          "我的",
          R.drawable.state_icon_user,
        ),
      )
  }

  init {
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 25))
  }

  override fun getKoin(): Koin =
    com.bumptech.glide.e.s()

  override fun createFragment(position: Int): Fragment =
    when (position) {
      0 -> {
        ChangeFragment()
      }

      1 -> {
        TransferFragment()
      }

      2 -> {
        try {
          YPrivaTroFragment.defaultIndex
          val recordFragmentClass = YPrivaTroFragment::class
          val recordFragmentConstructor = recordFragmentClass.java.getDeclaredConstructor()
          val recordFragmentInstance = recordFragmentConstructor.newInstance()
          recordFragmentInstance
        } catch (e: Exception) {
          Fragment()
        }
      }

      3 -> {
        UserFragment()
      }

      else -> {
        // Positions at or past the tab count throw; getItemCount keeps the pager's positions
        // between 0 and 3.
        throw IllegalAccessException("should not be reached.")
      }
    }

  override fun getItemCount(): Int = tabs.size
}
