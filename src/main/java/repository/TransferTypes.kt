/*
 * The numbers that queryFiles takes, where 8 alone switches on the document MIME filter.
 * MediaLoadState carries no data.
 */
package repository

/** The media types of the clone's folder lists, as the file repository numbers them. */
object TransferTypes {
    const val IMAGE = 1
    const val VIDEO = 2
    const val AUDIO = 3
    const val DOCUMENT = 8
}

/** A request to (re)load the folder list of a media screen. */
class MediaLoadState
