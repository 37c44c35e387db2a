package app.instagram3

import app.mapping3.EntityMapper
import app.mapping3.EntityMapper.EntityMapperHelper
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

    override fun convertWith1(entity: InstagramMedia, arg: Any?) = convertOne(entity)
    override fun convertWith2(entity: InstagramMedia, arg0: Any?, arg1: Any?) = convertOne(entity)
    override fun convertWith3(entity: InstagramMedia, arg0: Any?, arg1: Any?, arg2: Any?) = convertOne(entity)
    override fun convertWith5(entity: InstagramMedia, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = convertOne(entity)
    override fun convertWith6(entity: InstagramMedia, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?) = convertOne(entity)
    override fun convertWith8(entity: InstagramMedia, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = convertOne(entity)
    override fun convertAll(entities: List<InstagramMedia>) = EntityMapperHelper.convertAll(this, entities)
    override fun convertAllWith1(entities: List<InstagramMedia>, arg: Any?) = EntityMapperHelper.convertAll(this, entities)
    override fun convertAllWith2(entities: List<InstagramMedia>, arg0: Any?, arg1: Any?) = EntityMapperHelper.convertAll(this, entities)
    override fun convertAllWith3(entities: List<InstagramMedia>, arg0: Any?, arg1: Any?, arg2: Any?) = EntityMapperHelper.convertAll(this, entities)
    override fun convertAllWith5(entities: List<InstagramMedia>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = EntityMapperHelper.convertAll(this, entities)
    override fun convertAllWith8(entities: List<InstagramMedia>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = EntityMapperHelper.convertAll(this, entities)
}
