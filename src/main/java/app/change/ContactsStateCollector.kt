/*
 * Fills the clone's contact screen and keeps it in step with the selection state.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import common.ClickBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import repository.TransferRepository

/**
 * Reads the phone's contacts into the clone's contact screen (type 4 of its selection), then shows
 * the rows with their check marks, or the empty view, each time they or the choice change.
 */
class ContactsStateCollector(private val fragment: ChangeContactsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.editModeViewModel
        // Contacts are read once on the IO dispatcher and stored as type 4 before collecting
        // starts.
        model.updateItems(4, withContext(Dispatchers.IO) { fragment.get<TransferRepository>().contactRows() })
        // The block stays suspended here for as long as the state keeps emitting; each emission
        // redraws the rows and toggles the empty view.
        model.selectionState.collect { (rows, chosen) ->
            fragment.adapter.submit(rows, chosen)
            ClickBinder.setVisible(fragment.binding.layoutEmpty.root, rows.isEmpty())
        }
    }
}
