/*
 * Replaces the stored travel memo list with an empty JSON array, then posts RefreshMemoEvent(1) on
 * the default EventBus.
 */
package app.memo

import cachestore.CacheStore
import com.google.gson.Gson
import com.zalvenor.kreplacement.entity.RefreshMemoEvent
import com.zalvenor.kreplacement.entity.TravelMemoBean
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/** Kind 8: clears all travel memos, then the list shows it. */
class ClearTravelMemosAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The store is written first, so a subscriber that reloads on the event reads the empty
        // list.
        CacheStore.instance().putString("TRAVEL_MEMO", Gson().toJson(emptyList<TravelMemoBean>()))
        EventBus.getDefault().post(RefreshMemoEvent(1))
    }
}
