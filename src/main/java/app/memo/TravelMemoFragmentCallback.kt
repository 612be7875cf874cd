/*
 * Callback used by TravelMemoFragment. Kind 0 takes the memo list emitted to it and redraws the
 * screen; any other kind opens the add page for a new memo. The redraw first toggles the list, the
 * empty layout and the count text. It then rebuilds the adapter's display list with ad
 * placeholders mixed in, notifies the adapter, and finally refills its source list with the plain
 * memos.
 */
package app.memo

import android.content.Intent
import android.view.View
import app.ad.flow.AdManager
import common.hide
import common.show
import app.consent.AdPlaceholderItem
import app.consent.EmptyItem
import com.zalvenor.kreplacement.databinding.FragmentTravelMemoBinding
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.memo.TravelMemoAddActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoFragment
import java.io.Serializable

/**
 * TravelMemoFragment 内部回调：备忘录列表刷新，以及打开新增页。
 */
class TravelMemoFragmentCallback(
    private val fragment: TravelMemoFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val memos = value as List<TravelMemoBean>?
                val binding = fragment.binding
                val tvCount = binding.tvMemoCount
                val emptyLayout = binding.layoutEmpty
                val list = binding.rcvMemoList
                if (!memos.isNullOrEmpty()) {
                    list.show()
                    emptyLayout.hide()
                    tvCount.text = memos.size.toString()
                } else {
                    list.hide()
                    emptyLayout.show()
                    val adContainer = binding.flAdContainer
                    // A banner is attached only when the container is empty or hidden, so repeated
                    // empty refreshes do not add a second banner while one is showing.
                    if (adContainer.childCount <= 0 || adContainer.visibility == View.GONE) {
                        adContainer.visibility = View.VISIBLE
                        AdManager.attachBanner(fragment.requireActivity(), adContainer)
                    }
                    tvCount.text = "0"
                }
                val adapter = fragment.mTravelMemoAdapter
                val items = memos.orEmpty()
                val sourceItems = adapter.sourceItems
                val displayItems = adapter.displayItems
                displayItems.clear()
                sourceItems.clear()
                if (items.isEmpty()) {
                    displayItems.add(EmptyItem())
                } else if (items.size / 2 <= 1) {
                    displayItems.addAll(items)
                    displayItems.add(AdPlaceholderItem())
                } else {
                    var adCount = 0
                    items.forEachIndexed { index, listData ->
                        // 在第 2、8、14… 个位置前插入广告占位
                        if (index == (3 * adCount + 1) * 2) {
                            displayItems.add(AdPlaceholderItem())
                            adCount++
                        }
                        displayItems.add(listData)
                    }
                }
                adapter.notifyDataSetChanged()
                // sourceItems holds only memos, without placeholders, and is filled after the
                // notify call.
                sourceItems.addAll(items)
            }
            else -> {
                val intent = Intent(fragment.requireActivity(), TravelMemoAddActivity::class.java).apply {
                    putExtra("page_type", 0)
                    // The cast selects the Serializable overload of putExtra. The null extra
                    // together with page_type 0 marks a new memo.
                    putExtra("key_data", null as Serializable?)
                }
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}
