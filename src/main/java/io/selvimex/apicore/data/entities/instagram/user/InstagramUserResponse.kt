/*
 * Minimal Instagram user profile: the account id and username, both non-null strings.
 */
package io.selvimex.apicore.data.entities.instagram.user

data class InstagramUserResponse(
    val id: String,
    val username: String
)
