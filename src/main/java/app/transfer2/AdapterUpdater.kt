package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import entity.TransferCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdapterUpdater(private val adapter: TransferAdapter, private val rows: List<TransferCategory>, private val entries: List<TransferCategory>) {

    suspend fun run() {

        // Both lists are fully replaced on Main, where the list reads them, before a single
        // notification. Empty inputs clear them.
        withContext(Dispatchers.Main) {

            adapter.rows.clear()

            adapter.rows.addAll(rows)

            adapter.entries.clear()

            adapter.entries.addAll(entries)

            adapter.notifyDataSetChanged()
        }
    }
}
