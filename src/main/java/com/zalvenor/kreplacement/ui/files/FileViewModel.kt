package com.zalvenor.kreplacement.ui.files

import androidx.lifecycle.ViewModel
import com.hncj.android.filemanager.model.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.TransferRepository

/** The phone's files of one type for the media pickers. */
class FileViewModel(private val repository: TransferRepository) : ViewModel() {
    /** The files of the type by day, read on IO when collected. */
    fun getFileListFlow(type: Int): Flow<Map<String, List<FileItem>>> =
        flow { emit(repository.fileGroups(type)) }.flowOn(Dispatchers.IO)
}
