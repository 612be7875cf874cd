/*
 * Static coroutine and Koin helpers for callers that pass every argument. Launch and async take a
 * nullable context (and launch a nullable start) plus a mask. The class-block overload of w casts
 * its block to the suspend lambda type and delegates to the first w. This works because a suspend
 * lambda compiles to a function taking its continuation as one more argument.
 */
package com.bumptech.glide

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine builders and the global Koin, called in the `$default` form: bit 1 of mask leaves the
 * context at its default, bit 2 the start mode.
 */
object e {

    /**
     * Mask 3 gives EmptyCoroutineContext and CoroutineStart.DEFAULT. Mask 0 uses the context and
     * start passed in, and a null one throws NullPointerException at the !!.
     */
    @JvmStatic
    fun w(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    // The same for a block written as a class: a suspend lambda of arity 2 (scope, continuation).
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("wBlock")
    fun w(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = w(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /**
     * There is no start parameter here, so only bit 1 of mask matters and async always starts with
     * its default mode.
     */
    @JvmStatic
    fun <T> e(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)

    /**
     * Returns the Koin that App starts; calling this before startKoin throws
     * IllegalStateException.
     */
    @JvmStatic
    fun s(): Koin = GlobalContext.get()

    // The screen draws under a translucent status bar.
    @JvmStatic
    fun E(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
    }
}
