/*
 * One Instagram media item: timestamp stays a raw string, and both the media and thumbnail URLs
 * may be null.
 */
package io.selvimex.apicore.data.entities.instagram.media

import j.f.c.t.b

data class InstagramMediaData(
    val id: String,
    val timestamp: String,
    @b("media_type") val mediaType: String,
    @b("media_url") val mediaUrl: String?,
    @b("thumbnail_url") val thumbnailUrl: String?
)
