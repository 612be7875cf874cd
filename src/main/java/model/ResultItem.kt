package model

/** A row of the stopped screen: the items of one type and how many of them got through. */
data class ResultItem(@JvmField val name: String, @JvmField val successCount: Int, @JvmField val total: Int)
