/*
 * Three compile-time string constants naming Instagram media kinds, for comparing with mediaType
 * strings.
 */
package io.selvimex.apicore.data.entities.instagram.media

object InstagramMediaType {
    const val VIDEO = "VIDEO"
    const val IMAGE = "IMAGE"
    const val CAROUSEL_ALBUM = "CAROUSEL_ALBUM"
}
