package app.instagram3

import app.mapping3.EntityMapper
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMedia
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMediaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Maps the photo service's media of a logged-in account to [InstagramAsset], by the same rule as
 * app.mapping2.ModelMapper's [InstagramMedia] conversion: a video shows its thumbnail, and the
 * timestamp is read as UTC.
 */
class InstagramMediaMapper : EntityMapper<InstagramMedia, InstagramAsset> {

    override fun convertOne(entity: InstagramMedia): InstagramAsset {
        val assetType = when (entity.mediaType) {
            InstagramMediaType.VIDEO -> InstagramAssetType.VIDEO
            InstagramMediaType.IMAGE -> InstagramAssetType.IMAGE
            InstagramMediaType.CAROUSEL_ALBUM -> InstagramAssetType.CAROUSEL
            else -> InstagramAssetType.UNKNOWN
        }
        val url = if (assetType == InstagramAssetType.VIDEO) {
            entity.thumbnailUrl ?: entity.mediaUrl ?: ""
        } else {
            entity.mediaUrl ?: ""
        }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val time = (format.parse(entity.timestamp) ?: Date()).time
        return InstagramAsset(entity.id, url, time, assetType)
    }
}
