package app.post

import android.graphics.Bitmap

/**
 * Each value defaults to null, which stays distinct from an explicit 0f.
 */
data class PelraTecAdjustments(
    val lutBitmap: Bitmap? = null,
    val lutIntensity: Float? = null,
    val clarity: Float? = null,
    val contrast: Float? = null,
    val exposure: Float? = null,
    val saturation: Float? = null,
    val shadows: Float? = null,
    val temperature: Float? = null,
    val vibrance: Float? = null,
)
