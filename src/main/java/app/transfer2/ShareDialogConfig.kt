package app.transfer2

import contacts.LetterIndex

/** Values the transfer screens take as initializers. */
object ShareDialogConfig {
    /** The letters of the app picker's index bar. */
    @JvmField
    val contacts: () -> List<String> = { LetterIndex.letters }
}
