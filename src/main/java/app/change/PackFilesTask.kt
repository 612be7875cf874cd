package app.change

import android.content.Context
import app.apk.AppInfo
import app.contact.ContactInfo
import app.transfer.send.TransferViewModel2
import com.google.gson.Gson
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Packs the clone's choice for the sender: the chosen apps' APKs and files by path, the chosen
 * contacts as one vCard file; hands the paths to the sender as a JSON list, then runs the
 * callback on the main thread.
 */
class PackFilesTask(
    private val model: ChangeViewModel,
    private val callback: () -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chosen = ChangeViewModel.TITLES.indices.flatMap { model.itemsOf(it).value }
        val contacts = chosen.filterIsInstance<ContactInfo>()
        val vcf = File(context.cacheDir, "联系人.vcf").takeIf { contacts.isNotEmpty() }?.apply {
            writeText(contacts.joinToString("") { c ->
                "BEGIN:VCARD\nVERSION:3.0\nFN:${c.name}\n" + c.phones.joinToString("") { "TEL:$it\n" } + "END:VCARD\n"
            })
        }
        val paths = chosen.mapNotNull { (it as? AppInfo)?.labeledCopy(File(context.cacheDir, "apk")) ?: (it as? FileItem)?.path } + listOfNotNull(vcf?.path)
        com.bumptech.glide.e.s().get<TransferViewModel2>().filePaths.value = Gson().toJson(paths)
        withContext(Dispatchers.Main) { callback() }
    }
}
