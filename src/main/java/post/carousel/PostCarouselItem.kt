/*
 * Describes one carousel entry. uuid is the only mutable property, yet data-class equals and
 * hashCode cover it, so changing it changes both.
 */
package post.carousel

import android.net.Uri
import app.post.PelraTecAdjustments

data class PostCarouselItem(
    val id: Long,
    var uuid: Long,
    @JvmField
    val uri: Uri,
    @JvmField
    val position: Int,
    @JvmField
    val adjustments: PelraTecAdjustments,
    @JvmField
    val carouselBadgeVisible: Boolean,
    @JvmField
    val selectedItemBadgeVisible: Boolean,
    @JvmField
    val videoBadgeVisible: Boolean,
    @JvmField
    val debugNumberVisible: Boolean,
)
