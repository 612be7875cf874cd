package errors

/** A list got a row of a kind it has no view for. */
class UnsupportedItemException : IllegalArgumentException("unsupported list item")
