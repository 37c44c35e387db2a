/*
 * Holds a OneLight access token together with its numeric OneLight user id.
 */
package io.selvimex.inpreview.apicore.data.entities.onelight.token

data class OneLightRefreshTokenResponse(
        val onelightAccessToken: String,
        val onelightUserId: Int
)
