/*
 * Routes a row's check box to the model of the clone's contact screen.
 */
package app.change

import app.contact.ContactItem
import app.contactlist.ContactAdapterCallback
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import com.zalvenor.kreplacement.ui.main.BaseFragment

/** A contact screen behind its rows (kind 0: the clone's): a turned box chooses or drops the contact. */
class ContactSelectionCallback(@JvmField val fragment: BaseFragment<*>, @JvmField val kind: Int) : ContactAdapterCallback {
    /**
     * Whatever the kind, the fragment has to be a ChangeContactsFragment; any other fragment
     * throws ClassCastException.
     */
    override fun onContactChecked(item: ContactItem) = (fragment as ChangeContactsFragment).getViewModel().selectItem(item)
}
