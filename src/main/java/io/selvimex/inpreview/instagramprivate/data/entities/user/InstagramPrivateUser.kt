/*
 * Holds one user record for Gson, mapping the snake_case JSON keys of the privacy flag and picture
 * URL.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.user

import com.google.gson.annotations.SerializedName as JsonField

data class InstagramPrivateUser(
    val id: String,
    val username: String,
    @JsonField("is_private") val isPrivate: Boolean?,
    @JsonField("profile_picture_url") val profilePictureUrl: String?,
    val name: String?
)
