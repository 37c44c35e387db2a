/*
 * Holds optional image adjustment values and a lookup-table bitmap with its intensity; every field
 * defaults to null when omitted.
 */
package app.daltetia

import android.graphics.Bitmap

data class DalteTiaItemAdjustments(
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
