/*
 * Holds a lambda building a SemaphoreSegment from an id and previous segment.
 */
package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

internal object SegmentCreator {
    val createSegmentRef = { id: Long, prev: SemaphoreSegment? ->
        SemaphoreSegment(id, prev, 0)
    }
}
