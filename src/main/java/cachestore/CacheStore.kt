/*
 * Wraps one private SharedPreferences file that holds string values. put and putString write the
 * same way, and getString returns null for a key that was never written.
 */
package cachestore

import android.content.Context
import org.koin.core.context.GlobalContext

/** The app's key-value store on the device (also called StorageManager), e.g. the travel memos. */
class CacheStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE)

    /**
     * apply updates memory at once and writes to disk in the background, so a getString straight
     * afterwards already sees the value.
     */
    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putString(key: String, value: String) = put(key, value)

    fun getString(key: String): String? = prefs.getString(key, null)

    companion object {
        // Each call builds a new wrapper from the Koin Context. All wrappers share the one
        // preferences file, so a value written through one is read through any other.
        @JvmStatic
        fun instance() = CacheStore(GlobalContext.get().get<Context>())
    }
}
