/*
 * Describes one filter entry; every field has a default, and only selected can change after
 * construction.
 */
package app.filter

import android.graphics.Bitmap
import android.net.Uri

data class FilterItem(
    val id: String = "",
    val name: String = "",
    val packId: String = "",
    val premium: Boolean = false,
    val bitmap: Bitmap? = null,
    val type: FilterKind = FilterKind.NO_FILTER,
    val uri: Uri? = null,
    var selected: Boolean = false,
)
