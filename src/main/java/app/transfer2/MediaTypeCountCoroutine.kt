/*
 * Counts the given transfer files by their numeric type code and passes two views of the counts to
 * a callback on the main thread. The count list always has six entries in the fixed order of types
 * 0, 1, 2, 3, 8 and 4, with zero counts included. The category list holds only the non-empty types
 * in that same order, each with a label, its count and its type code.
 */
package app.transfer2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entity.TransferCategory as MediaTypeCount
import app.model.FileTransfer as TransferFile

class MediaTypeCountCoroutine(
    val items: List<TransferFile>,
    val block: (List<MediaTypeCount>, List<Int>) -> Unit
) {
    suspend fun run() {
        // Each count is a separate pass over items, six passes in all, and files whose type is
        // outside these six codes are not counted anywhere.
        val appCount = items.count { it.type == 0 }
        val imageCount = items.count { it.type == 1 }
        val videoCount = items.count { it.type == 2 }
        val musicCount = items.count { it.type == 3 }
        val docCount = items.count { it.type == 8 }
        val contactCount = items.count { it.type == 4 }
        val countList = arrayListOf(appCount, imageCount, videoCount, musicCount, docCount, contactCount)
        val mediaTypeList = mutableListOf<MediaTypeCount>().apply {
            if (appCount > 0) add(MediaTypeCount("应用程序", appCount, 0))
            if (imageCount > 0) add(MediaTypeCount("图片", imageCount, 1))
            if (videoCount > 0) add(MediaTypeCount("视频", videoCount, 2))
            if (musicCount > 0) add(MediaTypeCount("音乐", musicCount, 3))
            if (docCount > 0) add(MediaTypeCount("文档", docCount, 8))
            if (contactCount > 0) add(MediaTypeCount("联系人", contactCount, 4))
        }
        // Only the callback runs on Main, while the counting runs on the caller's dispatcher. For
        // example, two type-1 files and one type-8 file give counts [0, 2, 0, 0, 1, 0] and two
        // categories, type 1 first and then type 8.
        withContext(Dispatchers.Main) { block(mediaTypeList, countList) }
    }
}
