/*
 * The private constructor leaves initial as the only instance.
 */
package repository

/** The query of the transfer lists; the lists start from [initial]. */
class TransferQuery private constructor() {
    companion object {
        @JvmField
        val initial = TransferQuery()
    }
}
