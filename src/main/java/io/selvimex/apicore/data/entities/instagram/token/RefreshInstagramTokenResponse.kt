/*
 * Refreshed Instagram token: the new access token, its expiresIn lifetime as an Int, and token
 * type.
 */
package io.selvimex.apicore.data.entities.instagram.token

import j.f.c.t.b

data class RefreshInstagramTokenResponse(
    @b("access_token") val accessToken: String,
    @b("expires_in") val expiresIn: Int,
    @b("token_type") val tokenType: String
)
