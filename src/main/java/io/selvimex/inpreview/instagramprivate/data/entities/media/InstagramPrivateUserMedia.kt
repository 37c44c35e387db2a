/*
 * One media item of a user as read by Gson; the SerializedName aliases map snake_case JSON keys
 * onto camelCase fields, and the product type and both URLs may be null.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.media

import com.google.gson.annotations.SerializedName as b_2

data class InstagramPrivateUserMedia(
    val id: String,
    val timestamp: Long,
    @b_2(value = "media_type")
    val mediaType: String,
    @b_2(value = "media_product_type")
    val mediaProductType: String?,
    @b_2(value = "media_url")
    val mediaUrl: String?,
    @b_2(value = "thumbnail_url")
    val thumbnailUrl: String?
)
