/*
 * Pairs a OneLight access token string with a numeric OneLight user ID.
 */
package io.selvimex.apicore.data.entities.onelight.token

data class OneLightRefreshTokenResponse(
        val onelightAccessToken: String,
        val onelightUserId: Int
)
