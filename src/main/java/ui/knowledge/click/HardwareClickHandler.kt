/*
 * Click handler for one item of the hardware knowledge list, fixed to a position when it is
 * created. Each click either opens KnowledgeSpecialActivity from the fragment or records an event
 * through EventLogger with a code chosen by position. The clicked view argument is not read.
 */
package ui.knowledge.click

import android.content.Context
import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.knowledge.HardwareFragment
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeActivity
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeSpecialActivity
import com.zalvenor.kreplacement.util.EventLogger

class HardwareClickHandler(
    private val fragment: HardwareFragment,
    private val position: Int
) : Function1<View, Unit> {

    override operator fun invoke(p1: View) {
        // Positions map to codes as 0 to "1", 2 to "3", 3 to "4", and any other position, such as
        // 4 or -1, to "5"; position 1 logs nothing and starts the activity instead.
        when (this.position) {
            0 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                // requireContext throws when the fragment is not attached, so a click that arrives
                // after detach fails here.
                val requireContext: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext, "1")

            }

            1 -> {
                // The Intent is built with the fragment's host activity as context and is launched
                // through the fragment.
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        KnowledgeSpecialActivity::class.java
                    )
                )

            }

            3 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext2: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext2, "4")

            }

            2 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext3: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext3, "3")

            }

            else -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext4: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext4, "5")

            }
        }

    }
}
