/*
 * Loads the phone's files, apps and contacts for the transfer picker, as flows and one job. files
 * reads one type's day groups on IO. items maps each groups map coming from model.fileFlow into
 * list rows, storing the groups in model.imageGroups first. apps reads the app rows on IO, and
 * contacts reads the contact rows on IO and hands them to the edit-mode model.
 */
package transferload

import androidx.lifecycle.viewModelScope
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.TransferRepository

/** Turns the files of one type, by day, into the picker's rows and keeps the groups for select-all. */
class FileTypeLoadJob(private val type: Int, private val model: TransferViewModel) {
    fun run(groups: Map<String, List<FileItem>>): List<ListItem> {
        // Cleared before filling, so groups of an earlier emission do not stay behind.
        model.imageGroups.clear()
        model.imageGroups.putAll(groups)
        return TransferRepository.rowsOf(groups)
    }

    /** The view model's reads of the phone, run on IO when collected. */
    companion object {
        private fun repo(model: TransferViewModel) = TransferViewModel.getTransferRepository(model)

        @JvmStatic
        fun files(model: TransferViewModel, type: Int): Flow<Map<String, List<FileItem>>> =
            flow { emit(repo(model).fileGroups(type)) }.flowOn(Dispatchers.IO)

        @JvmStatic
        fun items(model: TransferViewModel, type: Int): Flow<List<ListItem>> =
            model.fileFlow.map { FileTypeLoadJob(type, model).run(it) }

        @JvmStatic
        fun apps(model: TransferViewModel): Flow<List<app.apk.ListItem>> =
            flow { emit(repo(model).appRows()) }.flowOn(Dispatchers.IO)

        /** Reads the contacts and hands their rows to the picker's selection. */
        @JvmStatic
        fun contacts(model: TransferViewModel, edit: EditModeViewModel, type: Int): Job = model.viewModelScope.launch {
            // The read runs on IO, then updateItems runs back on the view model's scope; the job
            // is cancelled when the view model is cleared.
            edit.updateItems(type, withContext(Dispatchers.IO) { repo(model).contactRows() })
        }
    }
}
