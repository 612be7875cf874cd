/*
 * Runs contactsRepeatBody each time the fragment reaches CREATED and cancels it below that state;
 * run suspends until the lifecycle is destroyed.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment

class ContactsRepeatCollector(private val fragment: TransferContactsFragment) {

    suspend fun run() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            contactsRepeatBody(fragment)
        }
    }
}
