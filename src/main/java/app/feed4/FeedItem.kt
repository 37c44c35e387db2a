/*
 * Describes one feed tile: its media, ordering position, badge visibility flags, caption,
 * adjustments, animation flag and the carousel entries it contains.
 */
package app.feed4

import android.net.Uri

/**
 * position is the only var, so it can change in place while other fields need copy.
 */
data class FeedItem(
    val uuid: Long,
    val uri: Uri,
    val type: FeedItemType,
    val timestamp: Long,
    var position: Int,
    val draggable: Boolean,
    val instagramBadgeVisible: Boolean,
    val carouselBadgeVisible: Boolean,
    val videoBadgeVisible: Boolean,
    val igtvBadgeVisible: Boolean,
    val reelsBadgeVisible: Boolean,
    val captionBadgeVisible: Boolean,
    val caption: String,
    val scheduleBadgeVisible: Boolean,
    val debugNumberVisible: Boolean,
    val adjustments: FeedItemAdjustments,
    val animate: Boolean,
    val carouselItems: List<FeedCarouselItem>,
)
