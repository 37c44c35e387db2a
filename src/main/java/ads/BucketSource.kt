/*
 * Declares how to read the buckets for a placement, watch that placement's events and record which
 * bucket was picked.
 */
package ads

import app.feed5.FeedType
import garvevel.GarveVelItem
import gallery2.GalleryEvent
import kotlinx.coroutines.flow.Flow

interface BucketSource {

    fun getBuckets(
        placement: FeedType
    ): List<GarveVelItem>

    fun observeBuckets(
        placement: FeedType
    ): Flow<GalleryEvent>

    suspend fun emitSelection(
        bucketId: Long,
        placement: FeedType
    )
}
