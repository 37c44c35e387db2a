/*
 * Names the user whose media is wanted: the id is required, the username is optional.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.media

data class InstagramPrivateUserMediaRequest(
    val userId: String,
    val username: String?,
)
