package app.filters2

import android.graphics.Bitmap

/**
 * One LUT filter: its key and its lookup bitmap (null when it has none).
 */
data class Filter(
    val id: String,
    val bitmap: Bitmap?
)
