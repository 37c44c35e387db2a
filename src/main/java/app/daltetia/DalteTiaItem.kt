/*
 * Immutable model for one item: its image Uri, position and PhotoSource, a visibility flag for
 * each badge and the debug number, and its adjustments.
 */
package app.daltetia

import android.net.Uri

data class DalteTiaItem(
    val uuid: Long,
    val uri: Uri,
    val position: Int,
    val type: PhotoSource,
    val instagramBadgeVisible: Boolean,
    val carouselBadgeVisible: Boolean,
    val videoBadgeVisible: Boolean,
    val igtvBadgeVisible: Boolean,
    val reelsBadgeVisible: Boolean,
    val captionBadgeVisible: Boolean,
    val scheduleBadgeVisible: Boolean,
    val debugNumberVisible: Boolean,
    val adjustments: DalteTiaItemAdjustments,
)
