package feed.mappers

import app.asset.MediaType
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper

/**
 * The media type an asset gets from the kind of its Instagram post.
 */
class InstagramMediaTypeMapper : EntityMapper<InstagramAssetType, MediaType> {
    override fun convertOne(entity: InstagramAssetType): MediaType = when (entity) {
        InstagramAssetType.IMAGE -> MediaType.IMAGE
        InstagramAssetType.VIDEO -> MediaType.VIDEO
        InstagramAssetType.CAROUSEL -> MediaType.CAROUSEL
        InstagramAssetType.IGTV -> MediaType.IGTV
        InstagramAssetType.REELS -> MediaType.REELS
        InstagramAssetType.UNKNOWN -> MediaType.UNKNOWN
    }
}
