package app.change

import java.io.File
import repository.TransferRepository

/** A folder that holds files of one media type, with how many. */
class MediaFolder(val name: String, val count: Int)

/** The folders that hold files of one type (TransferTypes), by folder name. */
fun TransferRepository.loadFolders(type: Int): List<MediaFolder> =
    queryFiles(type).groupingBy { File(it.path).parentFile?.name.orEmpty() }.eachCount().map { MediaFolder(it.key, it.value) }
