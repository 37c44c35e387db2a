/*
 * Holds optional per-item image adjustments, each null when unset, with a check for whether any is
 * set and extra property names that read the same values.
 */
package app.feed4

import android.graphics.Bitmap

data class FeedItemAdjustments(
    val lutId: String? = null,
    val lutBitmap: Bitmap? = null,
    val lutIntensity: Float? = null,
    val clarity: Float? = null,
    val contrast: Float? = null,
    val exposure: Float? = null,
    val saturation: Float? = null,
    val shadows: Float? = null,
    val temperature: Float? = null,
    val vibrance: Float? = null,
) {
    // lutIntensity is not taken into account
    fun isEmpty(): Boolean {
        // Any non-null field makes this false, but lutIntensity set to 0.5 with every other field
        // null still returns true.
        return lutId == null &&
                lutBitmap == null &&
                clarity == null &&
                contrast == null &&
                exposure == null &&
                saturation == null &&
                shadows == null &&
                temperature == null &&
                vibrance == null
    }

    // The names under which the feed's tap dialog reads the adjustments into the filter state.
    val filterId get() = lutId
    /**
     * Each alias just returns its backing field, so tax reads saturation and offset reads shadows,
     * out of declaration order.
     */
    val progress get() = lutIntensity
    val limit get() = clarity
    val discount get() = contrast
    val price get() = exposure
    val offset get() = shadows
    val tax get() = saturation
    val amount get() = temperature
    val total get() = vibrance
}
