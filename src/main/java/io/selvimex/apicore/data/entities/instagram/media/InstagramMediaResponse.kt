/*
 * Wraps a list of Instagram media items under one data field.
 */
package io.selvimex.apicore.data.entities.instagram.media

data class InstagramMediaResponse(val data: List<InstagramMediaData>)
