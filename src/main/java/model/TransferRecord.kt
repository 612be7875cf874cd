package model

/**
 * A row of the import details: the received items of one type. fileType names the folder as
 * OpenFolderAction reads it: 0 photos, 1 videos, 2 music, 3 documents, 4 apps.
 */
data class TransferRecord(val fileType: Int, val name: String, val count: Int)
