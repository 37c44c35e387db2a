/*
 * Product type names kept as plain string constants, not an enum.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.media

object InstagramMediaProductType {
    const val AD = "AD"
    const val FEED = "FEED"
    const val IGTV = "IGTV"
    const val STORY = "STORY"
    const val CLIPS = "CLIPS"
}
