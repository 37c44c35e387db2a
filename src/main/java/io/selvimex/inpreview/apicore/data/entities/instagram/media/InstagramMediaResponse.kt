/*
 * A list of media items, read from the JSON "data" key.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.media

data class InstagramMediaResponse(val data: List<InstagramMedia>)
