package app.transfer2

import contacts.LetterIndex

/** Values the transfer screens take as initializers. */
object IndexLetters {
    /** The letters of the app picker's index bar. */
    @JvmField
    val letters: () -> List<String> = { LetterIndex.letters }
}
