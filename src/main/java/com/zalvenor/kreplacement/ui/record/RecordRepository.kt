package com.zalvenor.kreplacement.ui.record

import android.net.Uri
import app.transfer.send.TransferData
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.db.entity.RecordEntity
import filemodel.RecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLConnection

/** Keeps the transfers for the records tab. */
class RecordRepository(private val dao: RecordDao, private val data: TransferData) {

    /** One record per file of the transfer that just ended: sent for export and send (0, 2), else received. */
    suspend fun saveRecord(loadType: Int) = withContext(Dispatchers.IO) {
        val sent = loadType == 0 || loadType == 2
        val time = System.currentTimeMillis()
        (if (sent) data.outgoingList else data.incomingList).toList().forEach { item ->
            val file = File(item.path)
            val record = RecordData(file.path, file.name, Uri.fromFile(file).toString(), URLConnection.guessContentTypeFromName(file.name), item.type)
            dao.insertRecord(RecordEntity(if (sent) RecordEntity.SENT else RecordEntity.RECEIVED, time, record))
        }
    }
}
