/*
 * Deletes the selected type 1 records from the database, then removes each record's file from disk
 * and logs any file that no longer exists.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import java.io.File

/**
 * 删除类型为 1 的记录及其对应的本地文件。
 */
class DeleteRecordFilesTask(
    private val viewModel: RecordViewModel,
) {
    suspend operator fun invoke() {
        // Takes a snapshot of the selection so that the database delete and the file loop work on
        // the same records.
        val records = viewModel.selectedRecords(1).value.toList()
        viewModel.recordDatabaseHolder.getRecordDao().deleteRecordList(records)
        records.forEach { record ->
            val path = record.data.path
            if (com.bytedance.pangle.e.f.I(path)) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                } else {
                    println("文件不存在：$file")
                }
            }
        }
    }
}
