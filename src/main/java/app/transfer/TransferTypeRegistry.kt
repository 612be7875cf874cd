/*
 * A list of item types in display order, with a singleton marker for each media kind.
 */
package app.transfer

/** The kinds of item a transfer list shows, in their order. */
class TransferTypeRegistry(val types: List<Any>)

object ImageItemType
object VideoItemType
object AudioItemType
object DocumentItemType
object ApkItemType
