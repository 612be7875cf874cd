/*
 * Emits into the collector it is given the model's transfer items without the first offset ones.
 */
package tasks

import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Derives the view model's state for an offset: its transfer items from that offset on. */
class QueryMapper(c: Continuation<*>?, private val model: TransferViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * An offset that is not an Int throws ClassCastException at the cast.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, offset: Any?) =
        collector.emit(model.transferItems.drop(offset as Int))
}
