/*
 * Actions for the transfer pickers. The media action passes the chosen set to setSelected, and the
 * contacts action passes the rows and the chosen set to submit. The repeat bodies run each
 * picker's collector.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment

/** The media picker shows the chosen files of its type checked. */
internal fun mediaInitAction(fragment: TransferMediaFragment): suspend (Set<Any>) -> Unit =
    { fragment.adapter.setSelected(it) }

internal suspend fun mediaRepeatBody(fragment: TransferMediaFragment) = MediaInitCollector(fragment).run()

internal suspend fun contactsRepeatBody(fragment: TransferContactsFragment) = ContactsStateCollector(fragment).run()

/** The contact picker shows its rows, the chosen contacts checked. */
internal fun contactsStateAction(fragment: TransferContactsFragment): suspend (Pair<List<Any?>, Set<Any>>) -> Unit =
    { fragment.adapter.submit(it.first, it.second) }
