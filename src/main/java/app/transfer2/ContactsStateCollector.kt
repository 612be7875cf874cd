/*
 * Feeds each edit-mode selection state to contactsStateAction; collectLatest cancels an unfinished
 * handler once a newer state arrives, and the collection never completes on its own.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ContactsStateCollector(private val fragment: TransferContactsFragment) {

    suspend fun run() {

        fragment.editModeViewModel.selectionState.asStateFlow().collectLatest(contactsStateAction(fragment))

    }
}
