package app.filters2

import android.graphics.Bitmap

/**
 * One LUT filter: its key and its lookup bitmap (null when it has none), with its pack, name and
 * premium flag (empty and false when its source gives none).
 */
data class Filter(
    val id: String,
    val bitmap: Bitmap?,
    val packId: String = "",
    val name: String = "",
    val premium: Boolean = false
)
