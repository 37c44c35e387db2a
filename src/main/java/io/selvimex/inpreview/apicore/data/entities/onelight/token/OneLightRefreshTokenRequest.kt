/*
 * Pairs an Instagram token with its Instagram user id as the payload of a OneLight token refresh.
 */
package io.selvimex.inpreview.apicore.data.entities.onelight.token

data class OneLightRefreshTokenRequest(
    val instagramToken: String,
    val instagramUserId: String
)
