/*
 * Gson maps the JSON keys access_token, expires_in and token_type onto these three properties of a
 * refreshed Instagram token.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.token

import com.google.gson.annotations.SerializedName as b_2

data class RefreshInstagramTokenResponse(
        @b_2("access_token")
        val accessToken: String,
        @b_2("expires_in")
        val expiresIn: Int,
        @b_2("token_type")
        val tokenType: String
)
