package app.transfer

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
