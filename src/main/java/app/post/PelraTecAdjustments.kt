/*
 * Holds optional image adjustments, each defaulting to null, plus a lut bitmap and its intensity;
 * @JvmField exposes plain fields to Java.
 */
package app.post

import android.graphics.Bitmap

data class PelraTecAdjustments(
    @JvmField
    val lutBitmap: Bitmap? = null,
    @JvmField
    val lutIntensity: Float? = null,
    @JvmField
    val clarity: Float? = null,
    @JvmField
    val contrast: Float? = null,
    @JvmField
    val exposure: Float? = null,
    @JvmField
    val saturation: Float? = null,
    @JvmField
    val shadows: Float? = null,
    @JvmField
    val temperature: Float? = null,
    @JvmField
    val vibrance: Float? = null,
)
