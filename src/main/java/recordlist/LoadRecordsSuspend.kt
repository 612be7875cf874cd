/*
 * Loads transfer records once for a numeric kind and emits them to the collector as a single-value
 * flow. Kinds 0, 1, 2 and 4 run their TransferTypes selection through selectionOf. Kind 3 and
 * every other kind use their selection string unchanged.
 */
package recordlist

import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import transfer.TransferQuery
import transfer.TransferRepositoryImpl
import transfer.TransferTypes

// Builds a selection from the given prefix followed by an empty argument array
private fun selectionOf(prefix: String): String {
    val builder = StringBuilder()
    builder.append(prefix)
    com.bumptech.glide.d.appendAnd(builder, com.bumptech.glide.d.buildMimeTypeInClause(emptyArray<String>()))
    return builder.toString()
}

internal suspend fun loadTransferRecords(
    kind: Int,
    query: TransferQuery,
    model: TransferViewModel,
    collector: FlowCollector<Any?>,
) {
    // The cast throws ClassCastException if remoteStore is any other implementation.
    val repository = model.remoteStore as TransferRepositoryImpl
    val result = when (kind) {
        0 -> repository.queryRecords(selectionOf(TransferTypes.kind0Selection), query)
        1 -> repository.queryRecords(selectionOf(TransferTypes.kind1Selection), query)
        2 -> repository.queryRecords(selectionOf(TransferTypes.kind2Selection), query)
        3 -> repository.queryRecords(TransferTypes.kind3Selection, query)
        4 -> repository.queryRecords(selectionOf(TransferTypes.kind4Selection), query)
        else -> repository.queryRecords(TransferTypes.otherKindSelection, query)
    }
    // Only kind 1 refreshes cachedRecords. Clearing first leaves the cache holding exactly the
    // latest result instead of piling up earlier loads.
    if (kind == 1) {
        model.cachedRecords.clear()
        model.cachedRecords.addAll(result)
    }
    // The whole list arrives as one emission, unlike the paged loader, which emits page data
    // through the cached Pager flow.
    com.bumptech.glide.f.E(flowOf(result), collector)
}
