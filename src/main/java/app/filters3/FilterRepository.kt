/*
 * Describes lookup of photo filters by key or by grouped packs, and rendering of a bitmap with an
 * optional filter image and tone adjustments. An adjustment left null is resolved by the
 * implementation.
 */
package app.filters3

import android.graphics.Bitmap
import app.filters2.Filter
import app.filters2.FiltersPack

interface FilterRepository {

    fun getFiltersByKey(): Map<String, Filter>

    fun getFilterGroups(): List<FiltersPack>

    fun getFilter(key: String): Filter?

    fun applyFilter(
        original: Bitmap, 
        filter: Bitmap?, 
        intensity: Float? = null, 
        brightness: Float? = null, 
        contrast: Float? = null, 
        saturation: Float? = null, 
        exposure: Float? = null, 
        highlights: Float? = null, 
        shadows: Float? = null, 
        temperature: Float? = null
    ): Bitmap

}
