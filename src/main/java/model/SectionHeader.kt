package model

import app.contact.ContactListItem

/** The header of the contacts under one letter. */
data class SectionHeader(@JvmField val title: String) : ContactListItem
