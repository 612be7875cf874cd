/*
 * Follows the clone tab's knowledge entry: tapping btn_change1 on the main screen starts
 * KnowledgeActivity, which is built from that very intent and holds a single KnowledgeFragment.
 * The test then checks that cl_2 opens KnowledgeSpecialActivity. It also checks that the software
 * tab moves the inner pager to page 1, marks itself selected and leaves a resumed SoftwareFragment
 * among the child fragments.
 */
package com.zalvenor.kreplacement.ui.knowledge

import android.os.Looper
import android.view.View
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    @Test
    fun cloneTabOpensKnowledgeWhoseEntriesAndTabsWork() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.btn_change1).performClick()
        // Built from the intent the main screen started, so any extras it carries reach the new
        // activity.
        val activity = Robolectric.buildActivity(KnowledgeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val knowledge = activity.supportFragmentManager.fragments.single() as KnowledgeFragment
        // Lets the fragment's posted setup run before any view inside it is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<View>(R.id.cl_2).performClick()
        assertEquals(KnowledgeSpecialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val software = knowledge.binding.root.requireViewById<View>(R.id.tv_tab_software)
        software.performClick()
        // The pager switch and fragment resume happen on the looper, so a second of looper time
        // passes before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, knowledge.binding.viewPager.currentItem)
        assertTrue(software.isSelected)
        assertTrue(knowledge.childFragmentManager.fragments.any { it is SoftwareFragment && it.isResumed })
    }
}
