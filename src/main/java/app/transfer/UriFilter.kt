package app.transfer

import android.net.Uri

/**
 * A function that takes a Uri, does nothing and returns Unit.
 */
val UriFilter: (Uri) -> Unit = {}
