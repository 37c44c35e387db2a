/*
 * Media type names as plain strings, since InstagramMedia.mediaType is a raw String.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.media

object InstagramMediaType {
    const val IMAGE = "IMAGE"
    const val CAROUSEL_ALBUM = "CAROUSEL_ALBUM"
    const val VIDEO = "VIDEO"
}
