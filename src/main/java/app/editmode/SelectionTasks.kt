/*
 * Suspend tasks that add one app or contact to the edit-mode selection, or remove it. Each
 * forwards its item to EditModeViewModel with a type code: 0 for apps and 4 for contacts, the same
 * codes the transfer list uses.
 */
package app.editmode

import app.apk.AppInfo
import app.contact.ContactInfo
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Checkbox tasks of the app and contact lists (apps are type 0, contacts type 4). */
class AddAppToSelection(private val model: EditModeViewModel, private val info: AppInfo, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.select(info, 0)
}

class RemoveAppFromSelection(private val model: EditModeViewModel, private val info: AppInfo, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.unselect(info, 0)
}

class AddContactToSelection(private val model: EditModeViewModel, private val info: ContactInfo, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Contacts share select and unselect with apps; only the code 4 sets them apart.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.select(info, 4)
}

class RemoveContactFromSelection(private val model: EditModeViewModel, private val info: ContactInfo, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.unselect(info, 4)
}
