/*
 * Lambda that builds a new TransferAdapterHolder on every call, around a registry of the five item
 * types in the order listed.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapterHolder

val TransferHolderFactory: () -> Any = {
    val registry = TransferTypeRegistry(
        listOf(
            ImageItemType,
            VideoItemType,
            AudioItemType,
            DocumentItemType,
            ApkItemType
        )
    )
    TransferAdapterHolder(registry)
}
