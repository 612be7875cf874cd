/*
 * Lets the contact list's adapter report the row whose checkbox changed.
 */
package app.contactlist

import app.contact.ContactItem

/** The contact list's checkbox: the row whose box was turned. */
fun interface ContactAdapterCallback {
    fun onContactChecked(item: ContactItem)
}
