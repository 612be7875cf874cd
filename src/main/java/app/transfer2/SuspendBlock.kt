/*
 * Lets a coroutine body be written as a named subclass: the launch machinery calls invoke with a
 * scope and a continuation, and invoke runs the subclass's run inside that continuation.
 */
package app.transfer2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A block handed to e.w as a class: the launched coroutine runs [run]. */
abstract class SuspendBlock : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)
}
