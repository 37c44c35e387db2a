/*
 * Holds one carousel entry's media uri, type, timestamp, mutable position and adjustments.
 */
package app.feed4

import android.net.Uri

data class FeedCarouselItem(
    val uuid: Long,
    val uri: Uri,
    val type: FeedItemType,
    val timestamp: Long,
    var position: Int,
    val video: Boolean,
    val adjustments: FeedItemAdjustments,
)
