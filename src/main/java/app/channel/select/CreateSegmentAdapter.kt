/*
 * Converts id to Long and builds an o_2 from prev, reusing prev's non-null e.
 */
package app.channel.select

import app.channel.select.o_2

val CREATE_SEGMENT_ADAPTER: (Any?, Any?) -> Any? = { id, prev ->
    val longId = (id as Number).toLong()
    val prevSegment = prev as o_2
    val channel = prevSegment.e!!
    o_2(longId, prevSegment, channel, 0)
}
