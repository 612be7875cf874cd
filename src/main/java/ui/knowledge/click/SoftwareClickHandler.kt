/*
 * Click handler for one item of the software knowledge list, fixed to a position when it is
 * created. Each click records one event through EventLogger using the fragment's context, and the
 * clicked view is ignored.
 */
package ui.knowledge.click

import android.content.Context
import android.view.View
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeActivity
import com.zalvenor.kreplacement.ui.knowledge.SoftwareFragment
import com.zalvenor.kreplacement.util.EventLogger

class SoftwareClickHandler(
    private val fragment: SoftwareFragment,
    private val position: Int
) : Function1<View, Unit> {

    override operator fun invoke(p1: View) {
        // For positions 0 to 3 the code is the position plus six, so position 2 logs "8"; any
        // other position, such as 4 or -1, logs "10". None of these codes match those used by
        // HardwareClickHandler.
        when (this.position) {
            0 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                // requireContext throws when the fragment is not attached, so a click that arrives
                // after detach fails before anything is logged.
                val requireContext: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext, "6")

            }

            1 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext2: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext2, "7")

            }

            2 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext3: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext3, "8")

            }

            3 -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext4: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext4, "9")

            }

            else -> {
                val companion: KnowledgeActivity.Companion = KnowledgeActivity.Companion
                val requireContext5: Context = this.fragment.requireContext()
                EventLogger.logEvent(requireContext5, "10")

            }
        }

    }
}
