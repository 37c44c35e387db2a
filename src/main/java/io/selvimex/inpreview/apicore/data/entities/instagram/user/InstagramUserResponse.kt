/*
 * Carries an Instagram user's id, which is always present, and a username that may be null.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.user

data class InstagramUserResponse(
     val id: String,
     val username: String?
)
