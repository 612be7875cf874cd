package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import entity.TransferCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdapterUpdater(private val adapter: TransferAdapter, private val rows: List<TransferCategory>, private val entries: List<TransferCategory>) {

    suspend fun run() {

        // Both lists are fully replaced before a single notification on Main. Empty inputs clear
        // them.
        adapter.rows.clear()

        adapter.rows.addAll(rows)

        adapter.entries.clear()

        adapter.entries.addAll(entries)

        withContext(Dispatchers.Main) {

            adapter.notifyDataSetChanged()
        }
    }
}
