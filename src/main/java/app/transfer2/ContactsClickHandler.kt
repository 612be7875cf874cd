/*
 * A one-argument callback whose mode picks the work: mode 0 loads contacts from the value, and any
 * other mode ignores the value and reports the adapter's current list.
 */
package app.transfer2

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactsClickHandler(private val fragment: TransferContactsFragment, private val mode: Int) :

    Function1<Any, Unit> {

    override fun invoke(value: Any) {

        if(mode == 0) {
            // The cast throws if the value is not a List.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { fragment.loadContacts(value as List<*>) }
        } else {
            fragment.editModeViewModel.updateItems(fragment.loadType, fragment.adapter.currentList)
        }
    }
}
