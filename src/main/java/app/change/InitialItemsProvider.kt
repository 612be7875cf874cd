/*
 * Both pickers share one letter set, so changing LetterIndex.letters changes both index bars.
 */
package app.change

import contacts.LetterIndex

/** The letters of the clone pickers' index bars (A to Z, then #), as LetterIndex files names under them. */
object InitialItemsProvider {
    fun forApps() = LetterIndex.letters

    fun forContacts() = LetterIndex.letters
}
