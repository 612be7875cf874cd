/*
 * Holds the ad state of one slot in a list that mixes ads and items, together with the holder
 * classes of its three row kinds. AdapterRefreshTask runs when a slot's load ends and redraws the
 * whole list.
 */
package app.consent

import android.view.View
import app.ad.flow.AdInstance
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvenor.kreplacement.ui.main.BaseListAdAdapter

/** An ad slot in a list (also called AdSlotState, AdPlaceholderItem): its ad and where its load stands. */
class AdBean {
    var data: AdInstance? = null
    /**
     * Reads and writes the same backing field as data, so both names always see the same ad.
     */
    var ad: AdInstance?
        get() = data
        set(value) {
            data = value
        }
    var loaded = false
    var loading = false
    var failed = false
}

typealias AdSlotState = AdBean
typealias AdPlaceholderItem = AdBean

/** The row of an empty list (also called EmptyItem). */
class HeaderItem

typealias EmptyItem = HeaderItem

class AdViewHolder(view: View) : BaseViewHolder(view)
class ItemViewHolder(view: View) : BaseViewHolder(view)
class EmptyViewHolder(view: View) : BaseViewHolder(view)

/** After an ad slot's load: the list may start the next load, and shows the slot again (kind 0 loaded, 1 failed). */
class AdapterRefreshTask(private val adapter: BaseListAdAdapter, private val kind: Int) : Runnable {
    override fun run() {
        // The flag is cleared first so the adapter may begin another load; notifyDataSetChanged
        // then rebinds every row, the slot included.
        adapter.adLoading = false
        adapter.notifyDataSetChanged()
    }
}
