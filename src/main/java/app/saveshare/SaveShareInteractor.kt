/*
 * Defines what a save-and-share screen can ask of its business layer: storing photos, caption,
 * adjustments and toggles for the current session, saving edited images, and reporting share or
 * save outcomes, plus analytics, review and eligibility queries. The three suspend methods,
 * saveToPhotos, shareToInstagram and saveImage, must be called from a coroutine.
 */
package app.saveshare

import android.graphics.Bitmap
import android.net.Uri
import app.share.SaveShareCarouselNavData

interface SaveShareInteractor
{
    fun setPhotos(photos: List<SaveShareCarouselNavData>)
    fun logScreenShown()
    suspend fun saveToPhotos(): List<Uri>
    fun getTimeout(): Long
    fun setCaption(caption: String)
    fun setFilter(value: Int)
    fun requestReview()
    fun shareToOther(success: Boolean)
    fun setReminderEnabled(plusEnabled: Boolean)
    fun applyAdjustments(editedBitmap: Bitmap?, clarity: Float?, sharpness: Float?, exposure: Float?, contrast: Float?, whites: Float?, blacks: Float?, highlights: Float?, shadows: Float?)
    suspend fun shareToInstagram(success: Boolean)
    fun isRatingEligible(): Boolean
    fun isSubscribed(): Boolean
    fun setWatermarkEnabled(isDigitalChecked: Boolean)
    suspend fun saveImage(saved: Boolean)
    fun setSourceUri(sourceFile: Uri)

}
