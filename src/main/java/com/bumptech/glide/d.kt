/*
 * Collects stateless helpers in the companion of an abstract character-matching class. The helpers
 * cover precondition checks, theme-attribute lookups, JVM and Android system-property reads,
 * device-environment probes, SQL selection-string builders, and small utilities for Koin scopes,
 * okio buffers and files, coil sizes and coroutines. The theme lookups share one lazily created
 * TypedValue in `cachedTypedValue`, so each call overwrites what the previous one left there. The
 * only instance-level logic is `indexIn`, which scans a sequence with the subclass-supplied
 * `isSeparator` predicate.
 */
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import coil.size.Scale as BoundSide
import coil.size.Dimension.Pixels as FixedBound
import org.koin.android.scope.AndroidScopeComponent
import com.bytedance.pangle.e.f
import coil.size.Dimension
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoin
import okio.FileSystem as LocalFileSystem
import okio.Buffer
import okio.Path
import androidx.lifecycle.DefaultLifecycleObserver
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import selection.ColumnValueTransform
import selection.SelectionLambdas
import org.koin.core.component.getScopeId
import java.io.BufferedReader
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import org.koin.core.scope.ScopeCallback
import kotlinx.coroutines.awaitAll as awaitAllDeferreds

abstract class d {

    companion object {
        @JvmField
        var cachedTypedValue: TypedValue? = null

        @JvmField
        var savedText: String? = null

        @JvmField
        var savedExtraText: String? = null

        @JvmStatic
        fun bindScopeToLifecycle(component: ComponentCallbacks, lifecycleOwner: LifecycleOwner): Scope {
            // The scope is keyed by the component's own scope id and qualified by its runtime
            // class, with the component as the scope's source.
            val newScope = component.getKoin().createScope(
                component.getScopeId(),
                TypeQualifier(component::class),
                component
            )

            // When the scope closes for any reason, the owner is told only if it is also an
            // AndroidScopeComponent; other owners get no notice.
            val callback = object : ScopeCallback { override fun onScopeClose(scope: Scope) { (lifecycleOwner as? AndroidScopeComponent)?.onCloseScope() } }
            newScope.registerCallback(callback)

            // Ties the scope's life to the owner: reaching ON_DESTROY closes the scope, which in
            // turn fires the callback registered above.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver { override fun onDestroy(owner: LifecycleOwner) { newScope.close() } })
            return newScope
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                // Key is checked first, so an entry with both parts null reports the null key.
                throw NullPointerException("null key in entry: null=$value")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, message: String) {
            if (value < 0) throw IllegalArgumentException("$message cannot be negative but was: $value")
        }

        @JvmStatic
        fun checkToIndex(endIndex: Int, size: Int) {
            // endIndex equal to size is allowed, matching an exclusive upper bound.
            if (endIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($endIndex) is greater than size ($size).")
            }
        }

        // Counts the combinations of run lengths that rank before the given runs, bounded by total per run.
        @JvmStatic
        fun countPartitions(total: Int, runs: IntArray, allowZeros: Boolean): Int {
            // sum starts as the total of all runs and shrinks by each run as it is passed, so it
            // always holds the width still to be shared among the runs not yet fixed.
            var sum = 0
            for (run in runs) sum += run

            var countLastItem = 0
            var counter = 0
            val numberOfRuns = runs.size

            // The last run is never iterated because, once the others are fixed, its length is
            // forced by the remaining sum.
            for (i in 0 until numberOfRuns - 1) {
                val bit = 1 shl i
                // The bit for run i stays set only while that run is being tried at length 1; it
                // is cleared after the first trial length.
                countLastItem = countLastItem or bit

                var length = 1
                // Tries every length shorter than the actual run, counting the arrangements of the
                // later runs that would rank earlier. Example with runs [2,1], total 8, allowZeros
                // false: sum 3, length 1 gives binomial(1,0) = 1 and no subtraction, so the result
                // is 1.
                while (length < runs[i]) {
                    val remaining = sum - length
                    val runsLeft = numberOfRuns - i

                    // Counts the ways to split the remaining width among the later runs, each at
                    // least 1.
                    var limit = binomial(remaining - 1, runsLeft - 2)
                    // With allowZeros, while run i is at length 1, arrangements counted by the
                    // second binomial are removed.
                    if (allowZeros && countLastItem == 0 && remaining - (runsLeft - 1) >= runsLeft - 1) {
                        limit -= binomial(remaining - runsLeft, runsLeft - 2)
                    }

                    // With three or more later runs, arrangements in which some run exceeds total
                    // are subtracted. With only two, exactly one split is dropped when the
                    // remaining width exceeds total.
                    if (runsLeft - 1 > 1) {
                        var v = 0
                        var n = remaining - (runsLeft - 2)
                        while (n > total) {
                            v += binomial(remaining - n - 1, runsLeft - 3)
                            n--
                        }
                        limit -= (numberOfRuns - 1 - i) * v
                    } else if (remaining > total) {
                        limit--
                    }
                    counter += limit
                    length++
                    countLastItem = countLastItem and (bit.inv())
                }
                // length has reached runs[i] here, provided each run is at least 1.
                sum -= length
            }
            return counter
        }

        @JvmStatic
        fun resolveThemeInt(id: Int, theme: Resources.Theme): Int {
            // Reuses the shared TypedValue; data is read before any recursive call overwrites it.
            val value = cachedTypedValue ?: TypedValue().also { cachedTypedValue = it }
            if (!theme.resolveAttribute(id, value, true)) return 0

            return if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                // The attribute points at another attribute, so the lookup follows the reference
                // until a concrete value is found.
                resolveThemeInt(value.data, theme)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun getIntProperty(key: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
            // Example: a property of "0" with the default minimum of 1 throws, while an absent
            // property returns defaultValue without any range check.
            return getLongProperty(key, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
        }

        @JvmStatic
        fun getLongProperty(key: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var propValue: String? = null
            try {
                // A security manager refusing the read is treated the same as an absent property.
                propValue = System.getProperty(key)
            } catch (e: SecurityException) {}

            var value = defaultValue
            if (propValue != null) {
                value = propValue.toLongOrNull() ?: throw IllegalStateException("System property '$key' has unrecognized value '$propValue'")
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException("System property '$key' should be in range $minValue..$maxValue, but is '$value'")
                }
            }
            return value
        }

        @JvmStatic
        fun getSystemProperty(key: String): String {
            return try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getMethod("get", String::class.java, String::class.java)
                // Static invoke, so the receiver argument is ignored; the second argument makes an
                // unset key come back as an empty string.
                method.invoke(clazz, key, "") as String
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun hasSystemProxy(context: Context): Boolean {
            try {
                val host = System.getProperty("http.proxyHost")
                val port = System.getProperty("http.proxyPort")
                // An empty port becomes -1, but a non-numeric port becomes null and does not count
                // as missing.
                val portNum = if (port.isNullOrEmpty()) -1 else port.toIntOrNull()

                // Returns false only for a missing or empty host, or an empty port. Example: host
                // set with port "abc" gives true.
                if (host.isNullOrEmpty() || (portNum != null && portNum == -1)) {
                    return false
                }
            } catch (e: Exception) {
                Log.e("Proxy", "get system property failed", e)
                return false
            }
            return true
        }

        @JvmStatic
        fun hasSimCard(context: Context): Boolean {
            val simState = (context.getSystemService("phone") as TelephonyManager).simState
            // Only the absent and unknown states count as no card; every other SIM state, locked
            // ones included, counts as present.
            return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN
        }

        @JvmStatic
        fun isAdbEnabled(context: Context): Boolean {
            return Settings.Secure.getInt(context.contentResolver, "adb_enabled", 0) > 0
        }

        @JvmStatic
        fun isVpnActive(context: Context): Boolean {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            // No active network, or no capabilities for it, is reported as no VPN.
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false

            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }

        @JvmStatic
        fun isEmui(): Boolean {
            return getSystemProperty("ro.build.version.emui").isNotEmpty()
        }

        @JvmStatic
        fun isEmui3(): Boolean {
            val emui = isEmui()
            // True when the vendor version property matches any one of three version markers, two
            // by substring and one by exact equality.
            return (emui && getSystemProperty("ro.build.version.emui").contains("EmotionUI_3.0")) ||
                    (isEmui() && getSystemProperty("ro.build.version.emui") == "EmotionUI 3") ||
                    (isEmui() && getSystemProperty("ro.build.version.emui").contains("EmotionUI_3.1"))
        }

        @JvmStatic
        fun isFlymeOs4(): Boolean {
            val id = getSystemProperty("ro.build.display.id")
            // The display id is used only when it carries the vendor marker, compared
            // case-insensitively; otherwise the check ends false.
            val version = if (id.lowercase().contains("flyme")) getSystemProperty("ro.build.display.id") else ""

            if (version.isEmpty()) return false

            return try {
                // The major version is read as a single digit at a fixed offset, which differs
                // depending on whether "os" appears in the id.
                val versionNum = if (version.lowercase().contains("os")) {
                    version.substring(9, 10).toInt()
                } else {
                    version.substring(6, 7).toInt()
                }
                versionNum >= 4
            } catch (e: NumberFormatException) {
                false
            }
        }

        @JvmStatic
        fun isMiui6OrLater(): Boolean {
            val version = getSystemProperty("ro.miui.ui.version.name")
            return if (version.isNotEmpty()) {
                try {
                    // The first character is dropped and the rest parsed as a number. Example:
                    // "V12" gives 12, which passes; a non-numeric remainder gives false.
                    version.substring(1).toInt() >= 6
                } catch (e: NumberFormatException) {
                    false
                }
            } else {
                false
            }
        }

        @JvmStatic
        fun isRooted(): Boolean {
            val tags = Build.TAGS
            // Checks run cheapest first and stop at the first hit: build tags, then each listed
            // path through `f.I`, then a shell lookup.
            if (tags != null && tags.contains("test-keys", false)) return true

            val paths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"
            )

            for (path in paths) {
                if (f.I(path)) return true
            }

            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                // Any line of output from the lookup counts as a hit; any failure to run it counts
                // as a miss.
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                // The child process is destroyed whether or not the read succeeded.
                process?.destroy()
            }
        }

        @JvmStatic
        fun buildSelection(andSelection: Boolean, block: (StringBuilder) -> Unit): String {
            val selection = StringBuilder()
            // When andSelection is false the result is "(base) AND (block output)". When it is
            // true the block writes its clause bare.
            if (!andSelection) {
                appendParenthesized(selection, SelectionLambdas.baseSelection)
                if (selection.isNotEmpty()) {
                    selection.append(" AND ")
                }
                appendParenthesized(selection, block)
            } else {
                block(selection)
            }
            return selection.toString()
        }

        @JvmStatic
        fun buildEqualsClause(value: String, columnName: String): String {
            // Example: value "abc" and column "name" give name = 'abc'; value is inserted as
            // given.
            return "$columnName = '$value'"
        }

        @JvmStatic
        fun buildMimeTypeLike(value: String): String {
            return "mime_type like '$value%'"
        }

        @JvmStatic
        fun buildMimeTypeInClause(mediaType: Array<out Any?>): String {
            // An empty array yields "", so callers can skip the clause. Otherwise the items are
            // comma-joined inside "mime_type in (" and ") ", keeping the trailing space.
            return if (mediaType.isEmpty()) "" else
                mediaType.joinToString(prefix = "mime_type in (", postfix = ") ", transform = SelectionLambdas.mimeTypeValue)
        }

        @JvmStatic
        fun buildRelativePathSelection(array: Array<out Any?>): String {
            return if (array.isEmpty()) "" else
                array.joinToString(separator = " OR ", prefix = "(", postfix = ")", transform = ColumnValueTransform("relative_path", 2))
        }

        @JvmStatic
        fun appendParenthesized(builder: StringBuilder, block: (StringBuilder) -> Unit) {
            builder.append("(")
            block(builder)
            builder.append(")")
        }

        // Appends the clause only when the builder already holds a selection.
        @JvmStatic
        fun appendAnd(builder: StringBuilder, clause: String?) {
            // A null or empty clause is ignored as well, so no dangling " AND " is ever written.
            if (builder.isNotEmpty() && clause != null && clause.isNotEmpty()) {
                builder.append(" AND ")
                builder.append(clause)
            }
        }

        @JvmStatic
        fun StringBuilder.appendOrSeparator() {
            // Writes " OR " only between alternatives, never before the first.
            if (isNotEmpty()) append(" OR ")
        }

        @JvmStatic
        fun resolveBound(bound: Dimension, type: BoundSide): Int {
            // A fixed pixel dimension is used as is; an undefined one becomes an extreme sentinel
            // chosen by the scale's ordinal, the minimum Int for ordinal 0 and the maximum Int for
            // ordinal 1.
            return if (bound is FixedBound) {
                bound.px
            } else {
                when (type.ordinal) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun isTextBuffer(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                // At most 64 bytes are copied, so the source buffer is neither consumed nor
                // changed.
                val byteCount = if (buffer.size > 64) 64L else buffer.size
                buffer.copyTo(prefix, 0L, byteCount)

                // Examines at most 16 code points; a prefix with fewer is judged text once it runs
                // out.
                for (i in 0 until 16) {
                    if (prefix.exhausted()) return true
                    val codePoint = prefix.readUtf8CodePoint()
                    // Control characters that are not whitespace mark the data as binary, so tabs
                    // and newlines still pass.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
                }

                true
            } catch (_: EOFException) {
                false
            }
        }

        // Suspends until every deferred has completed and gives their results in order.
        @JvmStatic
        suspend fun <T> awaitAll(vararg deferreds: Deferred<T>): List<T> {
            // An empty argument list returns at once without suspending.
            if (deferreds.isEmpty()) {
                return emptyList()
            }
            return awaitAllDeferreds(*deferreds)
        }

        @JvmStatic
        fun binomial(n : Int, k : Int) : Int {
            // appliedDiff takes the smaller of k and n-k and appliedSmaller the larger, so the
            // product runs over the fewest factors.
            val (appliedDiff, appliedSmaller) = when {
                n - k > k -> k to n - k
                else -> n-k to k
            }
            var v = 1
            var preDiff = 1
            // Multiplies n down to appliedSmaller+1 while dividing by 1, 2, ... in step, which
            // keeps every division exact. Example binomial(5,2): 5/1 = 5, then 5*4/2 = 10.
            for (value in n downTo appliedSmaller + 1) {
                v *= value
                if (preDiff <= appliedDiff) { v /=preDiff; preDiff++ }
            }
            // Divides by any factorial terms left over when the product loop was shorter than
            // appliedDiff. Results hold only while the running product fits in an Int.
            for (diff in preDiff..appliedDiff) { v /= diff }
            return v
        }

        // Deletes everything below the directory, keeping the directory itself.
        @JvmStatic
        fun deleteContents(fileSystem: LocalFileSystem, directory: Path) {
            // A directory that does not exist counts as already empty.
            val children: List<Path> = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstException: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied before deletion, since a non-empty directory
                    // cannot be deleted.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Deletion continues past failures; only the first error is kept and rethrown
                    // after every child has been tried.
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null) {
                throw firstException
            }
        }

        @JvmStatic
        fun resolveThemeColorStateList(context: Context, id: Int, theme: Resources.Theme): ColorStateList? {
            // Id 0 means no attribute and short-circuits to null.
            if (id == 0) return null

            val value = cachedTypedValue ?: TypedValue().also { cachedTypedValue = it }
            if (!theme.resolveAttribute(id, value, true)) return null

            if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                // A plain color is wrapped as a single-color state list.
                return ColorStateList.valueOf(value.data)
            }

            return if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                resolveThemeColorStateList(context, value.data, theme)
            } else {
                val resId = value.resourceId
                // Any other type is loaded through its resource id; no id yields null.
                if (resId == 0) null else ContextCompat.getColorStateList(context, resId)
            }
        }

        @JvmStatic
        fun resolveThemeDimensionPixelSize(id: Int, context: Context): Int {
            val value = cachedTypedValue ?: TypedValue().also { cachedTypedValue = it }

            if (!context.theme.resolveAttribute(id, value, true)) return 0

            // The data is decoded as a complex dimension without checking the value's type.
            val data = value.data
            return TypedValue.complexToDimensionPixelSize(
                data,context.resources.displayMetrics
            )
        }

        @JvmStatic
        fun resolveThemeDrawable(context: Context, id: Int, theme: Resources.Theme): Drawable? {
            if (id == 0) return null

            val value = cachedTypedValue ?: TypedValue().also { cachedTypedValue = it }
            if (!theme.resolveAttribute(id, value, true)) return null

            if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                // A plain color becomes a ColorDrawable instead of a resource load.
                return ColorDrawable(value.data)
            }

            return if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                resolveThemeDrawable(context, value.data, theme)
            } else {
                val resId = value.resourceId
                var drawable: Drawable? = null
                if (resId != 0) {
                    try {
                        // A failing load is swallowed, leaving the result null.
                        drawable = AppCompatResources.getDrawable(context, resId)
                    } catch (e: Exception) {
                        context.resources.getResourceName(resId)
                        e.message
                    }
                }
                drawable
            }
        }

        @JvmStatic
        fun resolveThemeFloat(id: Int, theme: Resources.Theme): Float {
            val value = cachedTypedValue ?: TypedValue().also { cachedTypedValue = it }

            return if (!theme.resolveAttribute(id, value, true)) {
                0f
            } else {
                // Reads the raw data as a float; 0f signals an unresolved attribute.
                value.float
            }
        }

        @JvmStatic
        fun createDefault(): CompletableJob {
            // Creates a new job with no parent, so it is not cancelled by any other job.
            return Job(null)
        }
    }

    fun apply(s: String): Boolean = isSeparator(s as Any as Char)

    open fun indexIn(sequence: CharSequence, start: Int): Int {
        val length = sequence.length
        // start may equal length, which simply returns -1.
        if (start < 0 || start > length) throw IndexOutOfBoundsException("index ($start) must be in 0..$length")
        // Returns the first index at or after start whose character satisfies isSeparator, or -1
        // when none does.
        for (i in start until length) {
            if (isSeparator(sequence[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * Subclasses supply the character test that indexIn scans with.
     */
    abstract fun isSeparator(ch: Char): Boolean
}
