/*
 * Contract for saving and loading a caption and for setting a cache expiry value.
 */
package app.caption

interface CaptionInteractor {

    suspend fun saveCaption(caption: String)

    suspend fun loadCaption(): String

    fun setCacheExpiry(expiry: Long)
}
