package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import entity.TransferCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FileTransfer as PickedItem

class TransferListBuilder(private val adapter: TransferAdapter, private val types: List<PickedItem>) {

    // Counts the picked items per type and rebuilds the category rows
    suspend fun run() {

        // Only type codes 0, 1, 2, 3, 8 and 4 are counted. Other types get no row.
        val ac = types.count { item -> item.type == 0 }
        val ic = types.count { item -> item.type == 1 }
        val vc = types.count { item -> item.type == 2 }
        val mc = types.count { item -> item.type == 3 }
        val dc = types.count { item -> item.type == 8 }
        val cc = types.count { item -> item.type == 4 }

        // The rows are rebuilt and the adapter notified on Main, where the list reads them,
        // whatever dispatcher did the counting.
        withContext(Dispatchers.Main) {

            // Rows are rebuilt from scratch. An empty pick list leaves no rows.
            adapter.rows.clear()

            val rows = adapter.rows

            // Row order is fixed here and does not follow pick order. Type 8 comes before type 4.
            if (ac > 0) rows.add(TransferCategory("应用程序", ac, 0))
            if (ic > 0) rows.add(TransferCategory("图片", ic, 1))
            if (vc > 0) rows.add(TransferCategory("视频", vc, 2))
            if (mc > 0) rows.add(TransferCategory("音乐", mc, 3))
            if (dc > 0) rows.add(TransferCategory("文档", dc, 8))
            if (cc > 0) rows.add(TransferCategory("联系人", cc, 4))

            adapter.notifyDataSetChanged()
        }
    }
}
