package app.instagram3

import app.mapping3.EntityMapper
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMedia
import java.util.concurrent.TimeUnit

/**
 * Maps the posts of a looked-up account (the web endpoints) to [InstagramAsset]: the media type is
 * refined by the product type (IGTV and clips videos), a video shows its thumbnail, and the
 * timestamp comes in seconds.
 */
class InstagramPrivateMediaMapper : EntityMapper<InstagramPrivateUserMedia, InstagramAsset> {

    override fun convertOne(entity: InstagramPrivateUserMedia): InstagramAsset {
        val type = when {
            entity.mediaType == "IMAGE" -> InstagramAssetType.IMAGE
            entity.mediaType == "VIDEO" && entity.mediaProductType == "IGTV" -> InstagramAssetType.IGTV
            entity.mediaType == "VIDEO" && entity.mediaProductType == "CLIPS" -> InstagramAssetType.REELS
            entity.mediaType == "VIDEO" -> InstagramAssetType.VIDEO
            entity.mediaType == "CAROUSEL_ALBUM" -> InstagramAssetType.CAROUSEL
            else -> InstagramAssetType.UNKNOWN
        }
        val url = if (entity.mediaType == "VIDEO") {
            entity.thumbnailUrl ?: entity.mediaUrl ?: ""
        } else {
            entity.mediaUrl ?: ""
        }
        return InstagramAsset(entity.id, url, TimeUnit.SECONDS.toMillis(entity.timestamp), type)
    }
}
