/*
 * Holds an Instagram token and Instagram user ID as one immutable value, with equality and copy
 * generated from both fields.
 */
package io.selvimex.apicore.data.entities.onelight.token

data class OneLightRefreshTokenRequest(
        val instagramToken: String,
        val instagramUserId: String
)
