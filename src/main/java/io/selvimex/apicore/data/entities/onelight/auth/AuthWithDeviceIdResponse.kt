/*
 * Onelight credentials from device-id authentication: an access token string plus an integer user
 * id.
 */
package io.selvimex.apicore.data.entities.onelight.auth

data class AuthWithDeviceIdResponse(val onelightAccessToken: String, val onelightUserId: Int)
