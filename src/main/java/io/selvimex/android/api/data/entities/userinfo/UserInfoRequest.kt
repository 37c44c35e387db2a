/*
 * Gathers optional locale, network, device, build and attribution identifiers for a user-info
 * request. Every field defaults to null, so callers pass only the values they have.
 */
package io.selvimex.android.api.data.entities.userinfo

data class UserInfoRequest(
    val locale: String? = null,
    val ip: String? = null,
    val idfv: String? = null,
    val idfa: String? = null,
    val build: String? = null,
    val version: String? = null,
    val facebookUserId: String? = null,
    val amplitudeUserId: String? = null,
    val appsflyerUserId: String? = null,
    val attributionToken: String? = null,
    val timeZone: String? = null
)
