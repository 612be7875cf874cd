/*
 * Defines the contact-list rows: a marker interface, a phone contact's id, name and numbers, and
 * the row that wraps one contact.
 */
package app.contact

/** A row of the contact lists: a letter header (model.SectionHeader) or a contact. */
interface ContactListItem

/** One contact of the phone: its id, name and phone numbers. */
data class ContactInfo(@JvmField val id: Long, @JvmField val name: String, @JvmField val phones: List<String>)

data class ContactItem(@JvmField val info: ContactInfo) : ContactListItem {
    /** The info, under the name the clone overview reads. */
    @JvmField val contact: ContactInfo = info
}
