/*
 * Holds the Instagram user id sent when requesting a logout.
 */
package io.selvimex.apicore.data.entities.instagram.logout

data class InstagramLogoutRequest(val instagramUserId: String)
