/*
 * One media item. Gson fills the snake_case JSON keys into camelCase fields, and either URL may be
 * null.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.media

import com.google.gson.annotations.SerializedName as b_2

data class InstagramMedia(
    val id: String,
    val timestamp: String,
    @field:b_2("media_type") val mediaType: String,
    @field:b_2("media_url") val mediaUrl: String?,
    @field:b_2("thumbnail_url") val thumbnailUrl: String?,
)
