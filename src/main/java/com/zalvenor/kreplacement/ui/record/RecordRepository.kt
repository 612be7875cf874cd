package com.zalvenor.kreplacement.ui.record

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.transfer.send.TransferData
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.db.entity.RecordEntity
import filemodel.RecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLConnection

/** Keeps the transfers for the records tab. */
class RecordRepository(private val dao: RecordDao, private val data: TransferData, private val context: Context) {

    /** One record per file of the transfer that just ended: sent for export and send (0, 2), else received. */
    suspend fun saveRecord(loadType: Int) = withContext(Dispatchers.IO) {
        val sent = loadType == 0 || loadType == 2
        val time = System.currentTimeMillis()
        (if (sent) data.outgoingList else data.incomingList).toList().forEach { item ->
            val file = File(item.path)
            // A viewer opens the file through the app's FileProvider; a file outside its roots keeps its file URI.
            val uri = runCatching { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file) }.getOrElse { Uri.fromFile(file) }
            val record = RecordData(file.path, file.name, uri.toString(), URLConnection.guessContentTypeFromName(file.name), item.type)
            dao.insertRecord(RecordEntity(if (sent) RecordEntity.SENT else RecordEntity.RECEIVED, time, record))
        }
    }
}
