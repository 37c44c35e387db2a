/*
 * Optional photo edits for one collage item; every field defaults to null, so callers set only the
 * edits they need.
 */
package app.collage

import android.graphics.Bitmap

data class CollageItemAdjustments(
    val lutId: String? = null,
    val lutBitmap: Bitmap? = null,
    val lutIntensity: Float? = null,
    val clarity: Float? = null,
    val contrast: Float? = null,
    val exposure: Float? = null,
    val saturation: Float? = null,
    val shadows: Float? = null,
    val temperature: Float? = null,
    val vibrance: Float? = null
)
