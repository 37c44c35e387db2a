/*
 * Holds a single user id string and has no Gson name overrides.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.logout

data class InstagramLogoutRequest(
    val instagramUserId: String
)
