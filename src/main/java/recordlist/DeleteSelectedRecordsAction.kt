/*
 * Deletes from the database the records of the given type that are selected right now, using a
 * snapshot list of the selection.
 */
package recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel

class DeleteSelectedRecordsAction(
    private val recordType: Int,
    private val viewModel: RecordViewModel,
) {
    suspend operator fun invoke() {
        val records = viewModel.selectedRecords(recordType).value.toList()
        viewModel.recordDatabaseHolder.getRecordDao().deleteRecordList(records)
    }
}
