/*
 * Tallies transfer items by type code into the adapter's typeCounts list, then reloads the
 * adapter's items on the main dispatcher.
 */
package app.transfer2

import app.model.FileTransfer as TransferItem
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun countTransferTypes(adapter: TransferAdapter, items: List<TransferItem>) {
    // Clearing first leaves exactly six entries after each call, so repeated runs replace the
    // counts rather than append to them.
    adapter.typeCounts.clear()
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 0 })
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 1 })
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 2 })
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 3 })
    // Type 8 is counted before type 4, so list position 4 holds type 8 and position 5 holds type
    // 4; for types [0,8,8,5] the list is [1,0,0,0,2,0], and type 5 is counted nowhere.
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 8 })
    adapter.typeCounts.add(items.count { transferItem -> transferItem.type == 4 })
    withContext(Dispatchers.Main) {
        adapter.loadTransferItems()
    }
}
