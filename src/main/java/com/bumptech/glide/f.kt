/*
 * Static wrappers over Flow operators, coroutine and Koin scopes, list builders, and Android
 * toast, colour, permission and size calls, plus the QR payload cipher. The Block overloads accept
 * a transform or action written as a class by casting it to the suspend lambda type. This works
 * because a suspend lambda compiles to a function that takes its continuation as one more
 * argument.
 */
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Base64
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.handleCoroutineException
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Flow operators, scopes and small view helpers of the app.
 */
object f {

    /**
     * transformLatest cancels the transform still running for an earlier value as soon as a new
     * value arrives, so only the newest value's emissions are sure to finish.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T, R> A0(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    // The same for a transform written as a class: a suspend lambda of arity 3 (collector, value,
    // continuation).
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    @JvmName("A0Block")
    fun <T, R> A0(flow: Flow<T>, transform: Function3<FlowCollector<R>, T, Continuation<Unit>, Any?>): Flow<R> =
        flow.transformLatest(transform as suspend FlowCollector<R>.(T) -> Unit)

    /**
     * flowOn moves only the upstream work to context; the collector keeps running in its own
     * context.
     */
    @JvmStatic
    fun <T> K(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /**
     * The action for an earlier value is cancelled when a new one arrives, and the call returns
     * only when the flow completes.
     */
    @JvmStatic
    suspend fun <T> t(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    // The same for an action written as a class: a suspend lambda of arity 2 (value, continuation).
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("tBlock")
    suspend fun <T> t(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)

    /**
     * Suspends until flow completes, sending every value on to collector; note that the flow comes
     * first in the arguments.
     */
    @JvmStatic
    suspend fun <T> E(flow: Flow<T>, collector: FlowCollector<T>) = collector.emitAll(flow)

    /**
     * CoroutineScope adds a Job when context has none, so cancelling the returned scope cancels
     * every coroutine launched in it.
     */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * Sends an uncaught exception to the context's CoroutineExceptionHandler if there is one,
     * otherwise to the global handlers.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun T(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)

    /**
     * Returns the Koin scope bound to the component, which relies on an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun P(component: ComponentCallbacks): Scope = component.getKoinScope()

    /**
     * The spread copies the array, so later writes to elements do not show in the list.
     */
    @JvmStatic
    fun <T> b0(elements: Array<out T>): List<T> = listOf(*elements)

    /**
     * A read-only list that holds only element.
     */
    @JvmStatic
    fun <T> a0(element: T): List<T> = listOf(element)

    /**
     * A new mutable ArrayList; adding to it or removing from it leaves the array untouched.
     */
    @JvmStatic
    fun <T> g(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)

    @JvmStatic
    fun V(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // A colour string that is empty or does not parse gives null.
    @JvmStatic
    fun h0(color: String?): Int? {
        // Both null and "" return here before parseColor is reached.
        if (color.isNullOrEmpty()) return null
        return try {
            // Forms such as "#RRGGBB" and colour names parse; "#12" throws
            // IllegalArgumentException and so gives null.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun o0(view: TextView, text: CharSequence?) {
        // A null text leaves the view empty.
        view.text = text
    }

    // type picks the toast's look and is not used for the message; the toast stays up for about
    // durationMillis.
    @JvmStatic
    fun x0(context: Context, message: CharSequence, type: Int, durationMillis: Long, extra: Any?) {
        // Android offers only two lengths. A duration over 2000 ms gives LENGTH_LONG, so 1500
        // shows short and 2500 shows long.
        Toast.makeText(context, message, if (durationMillis > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    // Called in the defaulted form only: the type and the duration keep their defaults.
    @JvmStatic
    fun y0(fragment: Fragment, message: String, extra: Any?, mask: Int) {
        // requireContext throws if the fragment is detached; otherwise the toast shows short,
        // since 1500 is not over 2000.
        x0(fragment.requireContext(), message, 0, 1500L, null)
    }

    @JvmStatic
    fun z0(context: Context, message: CharSequence) {
        // The same short toast as y0, shown from any context.
        x0(context, message, 0, 1500L, null)
    }

    @JvmStatic
    fun B(fragment: Fragment, dp: Int): Int =
        (dp * fragment.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Encrypts the QR payload: AES (ECB, PKCS5 padding) under the first 16 UTF-8 bytes of key,
     * zero-padded, as Base64 without line breaks.
     */
    @JvmStatic
    fun encryptQrPayload(json: String, key: String): String {
        // copyOf(16) cuts a longer key and pads a shorter one with zero bytes, so keys that share
        // their first 16 bytes encrypt alike. Multi-byte characters count by their UTF-8 bytes.
        val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(16)
        // No IV is used, so the same json and key always give the same output, and the reading
        // side needs only the key.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        // PKCS5 padding grows the data to the next multiple of 16 bytes: 20 bytes of JSON give 32
        // bytes, and 32 bytes give 44 Base64 characters. NO_WRAP keeps the result on one line.
        return Base64.encodeToString(cipher.doFinal(json.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
