/*
 * Keeps a separate selected bucket id and a separate event channel for each FeedType placement.
 * emitSelection saves the id in BucketPreferences and then emits BUCKET_SELECTED on that
 * placement's sink. observeBuckets returns the matching WatchedSource's watch flow, so its
 * collectors hear about each new selection. getBuckets reads albums from GalleryRepository, maps
 * them along with the stored id for the placement, and sorts them. Because the preference ids are
 * the shared state, getBuckets reflects the last emitSelection made for the same placement.
 */
package ads

import app.feed5.FeedType
import app.gallery.GalleryBucket
import app.mapping3.EntityMapper
import garvevel.GarveVelItem
import flow.EventEmitter
import gallery.GalleryRepository
import gallery2.GalleryEvent
import kotlinx.coroutines.flow.Flow
import settings.BucketPreferences
import watch.WatchedSource
import java.util.Locale

class BucketSourceImpl(
    val feedBucketSink: EventEmitter<GalleryEvent>,
    val feedBucketSource: WatchedSource<GalleryEvent>,
    val postBucketSink: EventEmitter<GalleryEvent>,
    val postBucketSource: WatchedSource<GalleryEvent>,
    val bucketCache: EntityMapper<GalleryBucket, GarveVelItem>,
    val galleryRepository: GalleryRepository,
    val prefs: BucketPreferences
) : BucketSource {

    override suspend fun emitSelection(
        bucketId: Long,
        placement: FeedType
    ) {
        when (placement) {
            FeedType.FEED -> {
                // The id is stored before the event is emitted, so a listener that reacts by
                // calling getBuckets already sees the new selection.
                prefs.feedBucketId = bucketId
                feedBucketSink.emit(GalleryEvent.BUCKET_SELECTED)
            }
            FeedType.POST -> {
                prefs.postBucketId = bucketId
                postBucketSink.emit(GalleryEvent.BUCKET_SELECTED)
            }
        }
    }

    override fun getBuckets(
        placement: FeedType
    ): List<GarveVelItem> {

        return galleryRepository.getAlbums()
            .let { albums ->
                val id = when (placement) {
                    FeedType.FEED -> prefs.feedBucketId
                    FeedType.POST -> prefs.postBucketId
                }
                bucketCache.convertAllWith1(albums, id)
            }
            .sortedWith(
                // the "all" album first, then by name
                compareBy<GarveVelItem>(
                    { it.name != galleryRepository.getAllAlbumName() },
                    LowerCaseKey
                )
            )
    }

    override fun observeBuckets(
        placement: FeedType
    ): Flow<GalleryEvent> {
        return when (placement) {
            FeedType.FEED -> feedBucketSource.watch()
            FeedType.POST -> postBucketSource.watch()
        }
    }

    companion object {
        /**
         * This is the second sort key, used when the first key ties; it compares names under
         * Locale.ROOT so the order does not shift with device language. Since false sorts before
         * true, with All as the all-album name the names beta, All, Alpha come out as All, Alpha,
         * beta.
         */
        private object LowerCaseKey : Function1<GarveVelItem, String> {
            override fun invoke(item: GarveVelItem): String =
                item.name.lowercase(Locale.ROOT)
        }
    }
}
