/*
 * Tests the travel memo list, add, view and edit screens, with memos kept as a JSON list under the
 * "TRAVEL_MEMO" key of CacheStore. store() seeds that key directly, and
 * TravelMemoViewModel.memoList() reads it back, giving null when nothing has been saved. Each
 * screen is built from the intent the previous one started, so extras travel as they do in the
 * app. row() idles first so the list has bound its holders after any change.
 */
package com.zalvenor.kreplacement.ui.memo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cachestore.CacheStore
import com.csszx.swapout.R
import com.google.gson.Gson
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TravelMemoTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Opens the memo list as the clone tab's second entry does. */
    private fun openList(): TravelMemoFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.btn_change2).performClick()
        val activity = Robolectric.buildActivity(TravelMemoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.fragments.single() as TravelMemoFragment
    }

    /**
     * Arguments are title, content, createTime and modifyTime, as the assertions on createTime
     * 1000 show.
     */
    private fun store(vararg memos: TravelMemoBean) = CacheStore.instance().put("TRAVEL_MEMO", Gson().toJson(memos.toList()))

    /** The screen that the fragment opened last. */
    private fun opened(fragment: TravelMemoFragment): Intent = shadowOf(fragment.requireActivity()).nextStartedActivity

    private fun row(fragment: TravelMemoFragment, position: Int): View {
        idle()
        return fragment.binding.rcvMemoList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun savedMemoAppearsInTheListWithTheCount() {
        val list = openList()
        assertEquals("0", list.binding.tvMemoCount.text.toString())
        list.binding.root.requireViewById<View>(R.id.tv_memo_add).performClick()
        val add = Robolectric.buildActivity(TravelMemoAddActivity::class.java, opened(list)).setup().get()
        add.binding.etTitle.setText("行李")
        add.binding.etContent.setText("护照")
        // Saving finishes the add screen, and the list shows the new count and row only after the
        // looper idles.
        add.binding.tvSave.performClick()
        assertTrue(add.isFinishing)
        idle()
        assertEquals("1", list.binding.tvMemoCount.text.toString())
        assertEquals("行李", row(list, 0).requireViewById<TextView>(R.id.tv_memo_title).text.toString())
    }

    @Test
    fun blankTitleIsRefused() {
        // Built directly with page_type 0, without going through the list.
        val add = Robolectric.buildActivity(TravelMemoAddActivity::class.java, Intent().putExtra("page_type", 0)).setup().get()
        // A title made only of spaces must be refused: the screen stays open and nothing is
        // stored, so memoList() stays null.
        add.binding.etTitle.setText("  ")
        add.binding.etContent.setText("护照")
        add.binding.tvSave.performClick()
        assertFalse(add.isFinishing)
        assertNull(TravelMemoViewModel.memoList())
    }

    @Test
    fun tappedMemoOpensItsPage() {
        store(TravelMemoBean("行李", "护照", 1000L, 0L))
        val list = openList()
        row(list, 0).performClick()
        val page = Robolectric.buildActivity(TravelMemoQueryActivity::class.java, opened(list)).setup().get()
        assertEquals("行李", page.requireViewById<TextView>(R.id.tv_memo_title).text.toString())
        assertEquals("护照", page.requireViewById<TextView>(R.id.tv_memo_content).text.toString())
    }

    @Test
    fun editReplacesTheMemoKeepingItsCreationTime() {
        // Two memos with createTimes 1000 and 2000. Editing the first must replace it in place,
        // keep its createTime of 1000 and its position, and set a modifyTime above 0.
        store(TravelMemoBean("行李", "护照", 1000L, 0L), TravelMemoBean("车票", "G1", 2000L, 0L))
        val list = openList()
        row(list, 0).requireViewById<View>(R.id.tv_memo_edit).performClick()
        val edit = Robolectric.buildActivity(TravelMemoAddActivity::class.java, opened(list)).setup().get()
        assertEquals("护照", edit.binding.etContent.text.toString())
        edit.binding.etContent.setText("护照 签证")
        edit.binding.tvSave.performClick()
        val memos = TravelMemoViewModel.memoList()!!
        assertEquals(listOf("护照 签证", "G1"), memos.map { it.content })
        assertEquals(1000L, memos[0].createTime)
        assertTrue(memos[0].modifyTime > 0)
    }

    @Test
    fun deleteAndClearAllEmptyTheStoreOnlyOnConfirmAndAnEmptyClearTellsSo() {
        store(TravelMemoBean("行李", "护照", 1000L, 0L), TravelMemoBean("车票", "G1", 2000L, 0L))
        val list = openList()
        row(list, 0).requireViewById<View>(R.id.tv_memo_delete).performClick()
        // Cancelling the confirm dialog must leave both memos stored.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(2, TravelMemoViewModel.memoList()!!.size)
        idle()
        row(list, 0).requireViewById<View>(R.id.tv_memo_delete).performClick()
        // Confirming removes the first memo, leaving only the second; the count updates after
        // idling.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("车票"), TravelMemoViewModel.memoList()!!.map { it.title })
        idle()
        assertEquals("1", list.binding.tvMemoCount.text.toString())

        list.binding.root.requireViewById<View>(R.id.tv_memo_clear).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_confirm).performClick()
        // Clearing leaves an empty list, not null.
        assertEquals(emptyList<TravelMemoBean>(), TravelMemoViewModel.memoList())
        idle()
        assertEquals("0", list.binding.tvMemoCount.text.toString())

        list.binding.root.requireViewById<View>(R.id.tv_memo_clear).performClick()
        // With nothing left to clear, a dialog whose tv_toast carries the expected text appears
        // instead and closes on its own within 1.6 s of looper time.
        val nothing = ShadowDialog.getLatestDialog()
        assertEquals("暂无可清空备忘录内容", nothing.requireViewById<TextView>(R.id.tv_toast).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertFalse(nothing.isShowing)
    }
}
