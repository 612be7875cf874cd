/*
 * Click handler for a knowledge tab header; it changes the fragment's tab state and the pager page
 * together so the two stay in step.
 */
package ui.knowledge.click

import android.view.View
import com.zalvenor.kreplacement.databinding.FragmentKnowledgeBinding
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeFragment

class KnowledgeTabClickHandler(
    private val fragment: KnowledgeFragment,
    private val binding: FragmentKnowledgeBinding,
    private val position: Int
) : Function1<View, Unit> {

    override operator fun invoke(p1: View) {
        // Position 0 selects page 0 with switchTab false; any other position, such as 1 or 5,
        // selects page 1 with true, so only these two pages are ever chosen.
        when (this.position) {
            0 -> {
                KnowledgeFragment.switchTab(this.fragment, false)
                this.binding.viewPager.setCurrentItem(0)

            }

            else -> {
                KnowledgeFragment.switchTab(this.fragment, true)
                this.binding.viewPager.setCurrentItem(1)

            }
        }

    }
}
