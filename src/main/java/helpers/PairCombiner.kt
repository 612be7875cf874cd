/*
 * Each call returns the two values as a Pair, with the first flow's value first.
 */
package helpers

import kotlin.coroutines.Continuation

/** Pairs the latest values of two flows (kotlinx combine's transform). */
class PairCombiner(private val index: Int, c: Continuation<*>?) : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> = a to b
}
