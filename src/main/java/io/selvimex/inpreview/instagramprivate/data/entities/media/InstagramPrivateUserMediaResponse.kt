/*
 * A user's media as read by Gson: a posts list, a media count and an end cursor, each of which may
 * be null.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.media

import com.google.gson.annotations.SerializedName as b_2

data class InstagramPrivateUserMediaResponse(
    @b_2(value = "end_cursor")
    val endCursor: String?,
    @b_2(value = "media_count")
    val mediaCount: Int?,
    val posts: List<InstagramPrivateUserMedia>?,
)
