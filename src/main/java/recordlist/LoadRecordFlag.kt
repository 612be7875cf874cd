/*
 * Each trigger value is ignored. The page type's flag is read at that moment, wrapped in a
 * one-element flow, and handed with the collector to f.E.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * The transform of a records page's trigger flow (refreshFlow, records): the "all chosen" flag of
 * the page of this type. The transfer pages' transform, loadTransferRecords, stays in
 * LoadRecordsSuspend.kt.
 */
class LoadRecordFlag(private val type: Int, private val model: RecordViewModel, continuation: Continuation<*>? = null) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = loadRecordFlag(type, value, model, collector)
}

internal suspend fun loadRecordFlag(
    type: Int,
    value: Any?,
    model: RecordViewModel,
    collector: FlowCollector<Any?>,
) {
    // Falls back to false when no flag is stored for this type.
    val numberFlow = flowOf<Boolean>(model.flagsByType.get(type, false))
    com.bumptech.glide.f.E(numberFlow, collector)
}
