package mappers.shared

import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.MediaType
import app.asset.Source
import app.instagram3.InstagramAsset
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper
import java.util.UUID

/**
 * A mapper that shares one part of its entity with [delegate]; index picks the mapping:
 * 2 an Instagram post to a feed asset (delegate: the media type).
 */
@Suppress("UNCHECKED_CAST")
class SharedMapper(
    private val delegate: EntityMapper<*, *>,
    private val index: Int,
) : EntityMapper<Any?, Any?> {

    override fun convertOne(entity: Any?): Any? = convertWith1(entity, null)

    /**
     * For an Instagram post, arg is its position in the feed (0 when not an Int).
     */
    override fun convertWith1(entity: Any?, arg: Any?): Any? = when (index) {
        2 -> toAsset(entity as InstagramAsset, arg as? Int ?: 0)
        else -> throw IllegalStateException("No mapping $index")
    }

    override fun convertAll(entities: List<Any?>): List<Any?> =
        entities.mapIndexed { position, entity -> convertWith1(entity, position) }

    private fun toAsset(entity: InstagramAsset, position: Int): Asset = Asset(
        id = entity.id.toLongOrNull() ?: entity.id.hashCode().toLong(),
        uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
        source = Source.INSTAGRAM,
        position = position,
        timestampCreated = entity.timestamp,
        timestampAdded = entity.timestamp,
        hidden = false,
        url = entity.url ?: "",
        bucketId = 0L,
        bucketName = "",
        mediaType = (delegate as EntityMapper<InstagramAssetType, MediaType>).convertOne(entity.type),
        caption = "",
        timestampSchedule = 0L,
        dataBaseId = 0L,
        userId = "",
        adjustments = AssetAdjustments(),
        carouselAssets = emptyList(),
    )
}
