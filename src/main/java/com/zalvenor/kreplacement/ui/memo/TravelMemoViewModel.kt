/*
 * Parses the stored JSON list with Gson on every load. memoList only reads; loadMemos also
 * publishes the result to memos.
 */
package com.zalvenor.kreplacement.ui.memo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cachestore.CacheStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvenor.kreplacement.entity.TravelMemoBean

/** The travel memos, kept as a JSON list under "TRAVEL_MEMO" in the CacheStore. */
class TravelMemoViewModel : ViewModel() {
    /**
     * Null when nothing is stored; observers receive that null as well.
     */
    val memos = MutableLiveData<List<TravelMemoBean>?>()

    /** Reads the memos and shows them to the list. */
    fun loadMemos(): List<TravelMemoBean>? = memoList().also { memos.value = it }

    companion object {
        /**
         * Returns null when nothing is stored under the key. The TypeToken keeps the element type,
         * so entries come back as TravelMemoBean objects rather than maps.
         */
        @JvmStatic
        fun memoList(): List<TravelMemoBean>? = CacheStore.instance().getString("TRAVEL_MEMO")
            ?.let { Gson().fromJson(it, object : TypeToken<List<TravelMemoBean>>() {}.type) }
    }
}
