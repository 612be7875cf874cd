package entity

/** A row of the transfer lists: the items of one type and how many they are. */
data class TransferCategory(val name: String, val count: Int, val type: Int)
