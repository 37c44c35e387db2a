package post.carousel

import android.net.Uri
import app.post.PelraTecAdjustments

/**
 * uuid is mutable yet part of equals and hashCode, so changing it breaks hashed lookups.
 */
data class PostCarouselItem(
    val id: Long,
    var uuid: Long,
    val uri: Uri,
    val position: Int,
    val adjustments: PelraTecAdjustments,
    val carouselBadgeVisible: Boolean,
    val selectedItemBadgeVisible: Boolean,
    val videoBadgeVisible: Boolean,
    val debugNumberVisible: Boolean,
)
