/*
 * Immutable bundle holding a media Uri, a video flag and optional nullable adjustment values such
 * as lut bitmap, intensity and exposure.
 */
package app.edit

import android.graphics.Bitmap
import android.net.Uri

data class SaveShareCarousel(
    val uri: Uri,
    val video: Boolean,
    val lutBitmap: Bitmap?,
    val lutIntensity: Float?,
    val clarity: Float?,
    val contrast: Float?,
    val exposure: Float?,
    val saturation: Float?,
    val shadows: Float?,
    val temperature: Float?,
    val vibrance: Float?
)
