/*
 * Holds the access token and numeric user id returned by device authentication.
 */
package io.selvimex.android.api.data.entities.auth

data class AuthDeviceResponse(
    val onelightAccessToken: String,
    val onelightUserId: Int
)
