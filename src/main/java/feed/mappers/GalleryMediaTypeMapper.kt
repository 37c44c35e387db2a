package feed.mappers

import app.asset.MediaType
import app.gallery.AssetType
import app.mapping3.EntityMapper

/**
 * The media type an asset gets from the kind of its gallery item.
 */
class GalleryMediaTypeMapper : EntityMapper<AssetType, MediaType> {
    override fun convertOne(entity: AssetType): MediaType = when (entity) {
        AssetType.IMAGE -> MediaType.IMAGE
        AssetType.VIDEO -> MediaType.VIDEO
        AssetType.UNKNOWN -> MediaType.UNKNOWN
    }
}
