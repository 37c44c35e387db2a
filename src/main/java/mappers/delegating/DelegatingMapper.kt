package mappers.delegating

import android.net.Uri
import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.feed4.FeedCarouselItem
import app.feed4.FeedItemAdjustments
import app.feed4.FeedItemType
import app.gallery.AssetType
import app.gallery.GalleryAsset
import app.mapping3.EntityMapper
import java.util.UUID

/**
 * A mapper that hands one part of its entity to [delegate]; index picks the mapping:
 * 2 a gallery item to a feed asset (delegate: the media type), 3 a carousel asset to a feed
 * carousel item (delegate: the adjustments).
 */
@Suppress("UNCHECKED_CAST")
class DelegatingMapper(
    private val delegate: EntityMapper<*, *>,
    private val index: Int,
) : EntityMapper<Any?, Any?> {

    override fun convertOne(entity: Any?): Any? = convertWith1(entity, null)

    /**
     * For a gallery item, arg is its position in the feed (0 when not an Int).
     */
    override fun convertWith1(entity: Any?, arg: Any?): Any? = when (index) {
        2 -> toAsset(entity as GalleryAsset, arg as? Int ?: 0)
        3 -> toFeedCarouselItem(entity as CarouselAsset)
        else -> throw IllegalStateException("No mapping $index")
    }

    /**
     * Gallery items are numbered by their place in the list.
     */
    override fun convertAll(entities: List<Any?>): List<Any?> =
        entities.mapIndexed { position, entity -> convertWith1(entity, position) }

    private fun toAsset(entity: GalleryAsset, position: Int): Asset {
        val mediaType = (delegate as EntityMapper<AssetType, MediaType>).convertOne(entity.type)
        return Asset(
            id = entity.assetId,
            uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
            source = Source.GALLERY,
            position = position,
            timestampCreated = entity.timestamp,
            timestampAdded = System.currentTimeMillis(),
            hidden = false,
            url = entity.uri.toString(),
            bucketId = entity.bucketId,
            bucketName = entity.bucketName,
            mediaType = mediaType,
            caption = "",
            timestampSchedule = 0L,
            dataBaseId = 0L,
            userId = "",
            adjustments = AssetAdjustments(),
            carouselAssets = emptyList(),
        )
    }

    private fun toFeedCarouselItem(entity: CarouselAsset): FeedCarouselItem {
        val adjustments = (delegate as EntityMapper<AssetAdjustments, FeedItemAdjustments>)
            .convertOne(entity.adjustments)
        return FeedCarouselItem(
            uuid = entity.uuid,
            uri = Uri.parse(entity.url),
            type = FeedItemType.fromValue(entity.source.value),
            timestamp = entity.timestampCreated,
            position = entity.position,
            video = entity.mediaType == MediaType.VIDEO,
            adjustments = adjustments,
        )
    }
}
